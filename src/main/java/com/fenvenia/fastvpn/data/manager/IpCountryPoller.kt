/*
 * Fetches the device's IP country and passes it to DataStore, analytics and the first-country
 * preference. Each try that fails is followed by the same 10 second wait as a success, and a
 * stored answer ends the loop on the next pass.
 */
package com.fenvenia.fastvpn.data.manager

import com.fenvenia.fastvpn.firebase.GotIpParams
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.server.RetrofitBuilder
import com.fenvenia.fastvpn.server.ServerManager
import com.fenvenia.fastvpn.server.api.AdminServer
import com.fenvenia.fastvpn.server.intercptor.AdminInterceptor
import com.fenvenia.fastvpn.utils.DataHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class IpCountryPoller : suspend (CoroutineScope) -> Unit {

    // Polls the admin server every 10 seconds until the IP info is known.
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Checked at the top of each pass, so setting ipInfo elsewhere also stops the loop;
            // after a success the loop returns once the delay has passed.
            if (DataStore.ipInfo != null) {
                return
            }
            // Any error, including building the service, gives null and the loop tries again.
            val info = runCatching {
                val adminServer = ServerManager.adminServer ?: RetrofitBuilder().apply {
                    baseUrl = "https://api.admin-service.example/"
                    tag = "CloudAdmin"
                    interceptor = AdminInterceptor()
                }.createRetrofit().create(AdminServer::class.java).also { ServerManager.adminServer = it }
                adminServer.ipCountryId()
            }.getOrNull()
            if (info != null) {
                DataStore.ipInfo = info
                info.countryCode?.let {
                    FirebaseAnalytics.setProperty("ips_city", it)
                }
                FirebaseAnalytics.sendEvent("cold_ips_city", GotIpParams)

                // Written only when empty, so launch_one is sent once per stored value; a missing
                // country code stores an empty string, which lets a later success write again and
                // resend it.
                if (DataHelper.getString("cloud_ip_first_country").isNullOrEmpty()) {
                    DataHelper.putString("cloud_ip_first_country", info.countryCode ?: "")
                    FirebaseAnalytics.sendEvent("launch_one")
                }
            }
            delay(10000L)
        }
    }
}
