// Stand-in for Google Mobile Ads (ad service): a blank native ad and the views that show it.
package com.google.android.gms.ads.formats

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MediaContent

/** A filled ad with no media, no icon and empty texts; reports to the AdLoader's listener. */
class UnifiedNativeAd internal constructor(private val listener: AdListener?) {
    class Image(val drawable: Drawable?)

    val mediaContent: MediaContent? = null
    val icon: Image? = null
    val headline: String? = ""
    val callToAction: String? = ""
    val body: String? = ""

    @Volatile
    private var destroyed = false

    fun destroy() {
        destroyed = true
    }

    internal fun recordImpression() {
        if (!destroyed) listener?.onAdImpression()
    }

    internal fun recordClick() {
        if (!destroyed) listener?.onAdClicked()
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var content: MediaContent? = null

    fun setMediaContent(mediaContent: MediaContent?) {
        content = mediaContent
    }
}

class UnifiedNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var ctaView: View? = null
    private var nativeAd: UnifiedNativeAd? = null

    // Only the call-to-action view takes part in what the stand-in reports.
    fun setMediaView(view: MediaView?) {}
    fun setIconView(view: View?) {}
    fun setHeadlineView(view: View?) {}
    fun setBodyView(view: View?) {}

    fun setCallToActionView(view: View?) {
        ctaView?.setOnClickListener(null)
        ctaView = view
        bindClick()
    }

    fun setNativeAd(ad: UnifiedNativeAd) {
        nativeAd = ad
        ad.recordImpression()
        bindClick()
    }

    private fun bindClick() {
        val ad = nativeAd ?: return
        ctaView?.setOnClickListener { ad.recordClick() }
    }
}
