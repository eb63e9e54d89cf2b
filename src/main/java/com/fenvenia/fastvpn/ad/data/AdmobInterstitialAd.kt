package com.fenvenia.fastvpn.ad.data

import com.google.android.gms.ads.InterstitialAd

/**
 * Wraps an AdMob InterstitialAd with a given priority; the ad stays null until assigned.
 */
class AdmobInterstitialAd(id: String, override val priority: Int) :
    AdmobAd<InterstitialAd>() {
    var ad: InterstitialAd? = null
}
