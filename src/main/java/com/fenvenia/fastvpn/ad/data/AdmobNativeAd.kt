/*
 * Wraps an AdMob UnifiedNativeAd that is assigned after construction.
 */
package com.fenvenia.fastvpn.ad.data

import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdmobNativeAd(id: String, override val priority: Int) : AdmobAd<UnifiedNativeAd>() {
    lateinit var ad: UnifiedNativeAd

    override fun destroy() {
        // The guard stops destroy from throwing when ad was never assigned.
        if (::ad.isInitialized) ad.destroy()
    }
}
