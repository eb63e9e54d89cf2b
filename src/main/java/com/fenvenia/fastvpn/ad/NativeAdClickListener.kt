/*
 * Handles a click on a native ad: the click count is raised and logged on an IO coroutine, while
 * the ad is marked clicked and its IP, country and source page go to analytics on the caller's
 * thread.
 */
package com.fenvenia.fastvpn.ad

import com.fenvenia.fastvpn.ad.data.Ad
import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.utils.IoScope
import com.fenvenia.fastvpn.utils.logger
import kotlinx.coroutines.launch

class NativeAdClickListener(private val position: Position,
                            private val ad: Ad,
                            private val fromPage: String): () -> Unit {
    override fun invoke() {
        IoScope().launch {
            position.increaseClickTimes()
            logger.log(position.tag, "ad click, current click times: ${position.getClickTimes()}," +
                    " total click:${AdDataStore.instance.getTotalClickTimes()}")
        }

        // Every click sets the flag; no repeat click is reported here.
        ad.clicked = true
        FirebaseAnalytics.setAdIp(ad.ip)
        FirebaseAnalytics.setAdCountry(ad.country)
        FirebaseAnalytics.sendEvent("native_g3", "find", fromPage)
    }
}
