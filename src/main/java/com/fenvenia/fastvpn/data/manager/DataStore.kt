/*
 * Starts background loading on a shared IO coroutine scope and answers country lookups from stored
 * values; setup launches four jobs without waiting, so they can finish in any order.
 */
package com.fenvenia.fastvpn.data.manager

import com.fenvenia.fastvpn.data.bean.IpInfo
import com.fenvenia.fastvpn.utils.DataHelper
import com.fenvenia.fastvpn.utils.IoScope
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DataStore {
    @JvmField
    val scope: CoroutineScope = IoScope()

    @JvmField
    var ipInfo: IpInfo? = null

    // os country and ad config, then the IP country poll and the notice
    fun setup() {
        scope.launch(block = FirstOsCountrySaver())
        scope.launch(block = AdConfigLoader())
        getIpCountryId()
        getNotice()
    }

    fun getIpCountryId() = scope.launch(block = IpCountryPoller())

    fun getNotice() = scope.launch(block = NoticeFetcher())

    suspend fun getFirstIpCountry(): String {
        // If no IP country is stored, this falls back to the stored OS country, and then to the
        // device locale's country.
        return DataHelper.getString("cloud_ip_first_country") ?: getFirstOsCountry()
    }

    suspend fun getFirstOsCountry(): String {
        return DataHelper.getString("cloud_os_first_country") ?: Locale.getDefault().country
    }

}
