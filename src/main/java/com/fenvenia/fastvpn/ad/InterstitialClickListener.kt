package com.fenvenia.fastvpn.ad

import com.fenvenia.fastvpn.ad.data.Ad
import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.utils.IoScope
import kotlinx.coroutines.launch

class InterstitialClickListener(private val thisApply: Ad,
                                                      val position: Position,
                                                      private val ad: Ad,
                                                      private val fromPage: String,
                                                      fullInstance: String?,
                                                      private val onClose: () -> Unit): () -> Unit {
    override fun invoke() {
        IoScope().launch(block = InterstitialClickCounter(this))
        AdShowHelper.clickedInterstitial = true
        // A repeated click on the same interstitial is reported separately
        if (thisApply.clicked) {
            AdDataStore.instance.onInterstitialMultiClick()
        }
        thisApply.clicked = true
        FirebaseAnalytics.setAdIp(ad.ip)
        FirebaseAnalytics.setAdCountry(ad.country)
        FirebaseAnalytics.sendEvent("inter_g3", "find", fromPage)
    }
}
