/*
 * Loads AdMob interstitial and native ads and turns the SDK's callbacks into a suspend call's
 * return value. Each method builds a wrapper with the configured id and priority, suspends, and
 * launches the SDK request in the given scope. It resumes with the filled wrapper on success or
 * null on failure. Later open, impression, click and close events are forwarded to whatever
 * callbacks are set on the wrapper.
 */
package com.fenvenia.fastvpn.ad.loader

import com.fenvenia.fastvpn.App
import com.fenvenia.fastvpn.ad.data.Ad
import com.fenvenia.fastvpn.ad.data.AdmobInterstitialAd
import com.fenvenia.fastvpn.ad.data.AdmobNativeAd
import com.fenvenia.fastvpn.data.bean.AdConfig
import com.fenvenia.fastvpn.utils.logger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AdmobLoader : Loader {

    override suspend fun loadInterstitial(scope: CoroutineScope, config: AdConfig.Companion.IdConfig, tag: String): Ad? {
        // The wrapper exists before loading so that the listener can forward events to callbacks
        // assigned to it later.
        val ad = AdmobInterstitialAd(config.id, config.priority)
        return suspendCancellableCoroutine {
            // The SDK objects are created in a coroutine of the caller's scope, so that scope's
            // dispatcher decides which thread they run on.
            scope.launch {
                val interstitialAd = InterstitialAd(App.context).apply { adUnitId = config.id }
                interstitialAd.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        ad.closeCallback?.invoke()
                    }

                    override fun onAdOpened() {
                        ad.impressionCallback?.invoke()
                    }

                    override fun onAdClicked() {
                        ad.clickCallback?.invoke()
                    }

                    override fun onAdLoaded() {
                        // The SDK ad is attached before resuming, so the caller gets a wrapper
                        // that already holds its ad.
                        ad.ad = interstitialAd
                        it.resume(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError?) {
                        logger.log(tag, "请求AdmobInterstitial广告失败，id=${config.id}, code=${error?.code}")
                        // A failed load resumes with null instead of throwing, so callers treat it
                        // as no ad.
                        it.resume(null)
                    }
                }
                interstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
    }

    override suspend fun loadNative(scope: CoroutineScope, config: AdConfig.Companion.IdConfig, tag: String): Ad? {
        val ad = AdmobNativeAd(config.id, config.priority)
        return suspendCancellableCoroutine {
            scope.launch {
                val adListener: AdListener = object : AdListener() {
                    override fun onAdClicked() {
                        ad.clickCallback?.invoke()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError?) {
                        logger.log(tag, "请求AdmobInterstitial广告失败，id=${config.id}, code=${error?.code}")
                        it.resume(null)
                    }

                    // For native ads, the impression event drives the impression callback, not an
                    // open event.
                    override fun onAdImpression() {
                        ad.impressionCallback?.invoke()
                    }
                }
                val adLoader = AdLoader.Builder(App.context, config.id)
                    .forUnifiedNativeAd { nativeAd ->
                        ad.ad = nativeAd
                        // For native ads, success arrives through this callback rather than the
                        // listener, and it resumes the suspended call.
                        it.resume(ad)
                    }
                    .withAdListener(adListener)
                    .build()
                adLoader.loadAd(AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build())
            }
        }
    }
}
