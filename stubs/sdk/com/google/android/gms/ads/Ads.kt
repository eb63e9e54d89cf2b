// Stand-in for Google Mobile Ads (ad service): requests, listener, interstitial and native loader, filled at once.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdActivity : Activity()

open class AdListener {
    open fun onAdClosed() {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError?) {}
    open fun onAdImpression() {}
}

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message)"
}

interface MediaContent

class AdRequest private constructor() {
    class Builder {
        fun addTestDevice(deviceId: String): Builder = this
        fun build(): AdRequest = AdRequest()
    }
}

class InterstitialAd(@Suppress("UNUSED_PARAMETER") context: Context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        // Answers before loadAd returns, unlike the real SDK, which reports later.
        AdStandIn.answer(adUnitId, adListener) { adListener?.onAdLoaded() }
    }

    /**
     * Reports opened then closed at once, showing nothing, unlike the real SDK, where closed waits
     * for the user to dismiss the ad.
     */
    fun show() {
        adListener?.onAdOpened()
        adListener?.onAdClosed()
    }
}

class AdLoader private constructor(
    private val unitId: String,
    private val onNativeAd: ((UnifiedNativeAd) -> Unit)?,
    private val listener: AdListener?,
) {
    fun loadAd(request: AdRequest) {
        AdStandIn.answer(unitId, listener) { onNativeAd?.invoke(UnifiedNativeAd(listener)) }
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context, private val unitId: String) {
        private var onNativeAd: ((UnifiedNativeAd) -> Unit)? = null
        private var listener: AdListener? = null

        fun forUnifiedNativeAd(onLoaded: (UnifiedNativeAd) -> Unit): Builder = apply { onNativeAd = onLoaded }

        fun withAdListener(listener: AdListener): Builder = apply { this.listener = listener }

        fun build(): AdLoader = AdLoader(unitId, onNativeAd, listener)
    }
}
