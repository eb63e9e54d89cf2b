/*
 * Handles a click on an interstitial: an IO coroutine counts it for the position, then the shared
 * clicked flag is set, repeat clicks are reported, and analytics gets the ad's IP, country and
 * source page.
 */
package com.fenvenia.fastvpn.ad

import com.fenvenia.fastvpn.ad.data.Ad
import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.utils.IoScope
import kotlinx.coroutines.launch

class InterstitialClickListener(val position: Position,
                                private val ad: Ad,
                                private val fromPage: String): () -> Unit {
    override fun invoke() {
        IoScope().launch(block = InterstitialClickCounter(this))
        AdShowHelper.clickedInterstitial = true
        // A repeated click on the same interstitial is reported separately
        if (ad.clicked) {
            AdDataStore.instance.onInterstitialMultiClick()
        }
        // Set after the check, so the first click is never counted as a repeat.
        ad.clicked = true
        FirebaseAnalytics.setAdIp(ad.ip)
        FirebaseAnalytics.setAdCountry(ad.country)
        FirebaseAnalytics.sendEvent("inter_g3", "find", fromPage)
    }
}
