/*
 * Prepares a VPN connection: fetches server accounts and requests the connect and result ads in
 * parallel within 15 seconds, reports the outcome code to analytics with the time since the
 * connect started, and posts the code to the view model.
 */
package com.fenvenia.fastvpn.page.viewmodel

import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.firebase.AnalyticsHelper
import com.fenvenia.fastvpn.firebase.ConnectFailedParams
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.utils.timeS
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ConfigVpnAction(
    val viewModel: MainViewModel,
    val code: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All jobs are children of the timeout scope, so it waits for every one of them (at most 15s)
        withTimeoutOrNull(15000) {
            // Keeps the block open for at least 2 seconds, even when the other jobs finish sooner.
            launch { delay(2000) }
            // If the timeout hits first, code keeps the value it held before, which the report
            // below treats as a failure unless it is 67.
            launch { code.set(viewModel.getSSAccounts()) }
            launch {
                AdManager.requestConnectAd()?.let { job ->
                    if (job.isActive) job.join()
                }
            }
            launch { AdManager.requestResultAd() }
        }

        val c = code.get()
        // Only 67 counts as success; 65 reports "2", 66 reports "3", and any other value, null
        // included, reports "1".
        if (c != 67) {
            FirebaseAnalytics.sendEvent(
                "links_false",
                ConnectFailedParams(
                    when (c) {
                        65 -> "2"
                        66 -> "3"
                        else -> "1"
                    }
                )
            )
            FirebaseAnalytics.sendEvent(
                "tim_links_false",
                "timSec",
                (AnalyticsHelper.lastStartConnectTs.timeS()).toString()
            )
        } else {
            FirebaseAnalytics.sendEvent(
                "tim_links_true",
                "timSec",
                (AnalyticsHelper.lastStartConnectTs.timeS()).toString()
            )
        }
        viewModel.codeData.postValue(code.get())
    }
}
