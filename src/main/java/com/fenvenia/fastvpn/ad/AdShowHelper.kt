/*
 * Picks a cached, unexpired ad for a placement and shows it, either as a full-screen interstitial
 * or by filling a native ad layout inside a container. Both paths take entries from the front of
 * the placement's cache and throw away expired ones. They then attach click, impression and close
 * callbacks that send analytics events and clear the ad's entry in adInstance. The adInstance map
 * and the two interstitial flags are shared state for other code to read. Both paths stop early
 * unless the activity is resumed, and the interstitial path calls onClose at once whenever it
 * cannot show an ad.
 */
package com.fenvenia.fastvpn.ad

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.fenvenia.fastvpn.ad.data.Ad
import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.ad.data.AdmobInterstitialAd
import com.fenvenia.fastvpn.ad.data.AdmobNativeAd
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.databinding.LayoutAdmobNativeAdBinding
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.utils.IoScope
import com.fenvenia.fastvpn.utils.corner
import com.fenvenia.fastvpn.utils.getDp
import com.fenvenia.fastvpn.utils.logger
import kotlinx.coroutines.launch

object AdShowHelper {

  /**
   * Holds the ad currently shown for each activity and kind, keyed by the activity's
   * localClassName plus "_interstitial" or "_native"; on close an entry is set to null rather than
   * removed.
   */
  val adInstance = HashMap<String, Ad?>()
  /**
   * True from the moment an interstitial is handed to the show call until its close callback runs.
   */
  var showingInterstitial = false
  /**
   * Reset to false each time a new interstitial is about to be shown.
   */
  var clickedInterstitial = false

  fun showInterstitial(
    activity: AppCompatActivity,
    position: Position,
    fromPage: String,
    onClose: () -> Unit
  ) {
    // An ad is never shown over an activity that is not resumed, but onClose still runs so the
    // caller's flow can go on.
    if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
      onClose.invoke()
      logger.log(position.tag, "show ${position.position} interstitial ad, activity not foreground...")
      return
    }
    logger.log(position.tag, "show ${position.position} interstitial ad, cache size: ${position.cache.size}")
    val ad = run {
      // The disconnect placement draws from the connect placement's cache, so a disconnect show
      // uses up a connect ad.
      if (position == Position.DISCONNECT) {
        // 使用 connect 位置数据
        if (Position.CONNECT.cache.isEmpty()) {
          logger.log(Position.CONNECT.tag, Position.CONNECT.position + " cache list is empty...")
          null
        } else {
          if (Position.CONNECT.cache.isNotEmpty()) {
            var data: Ad?
            while (Position.CONNECT.cache.isNotEmpty()) {
              data = Position.CONNECT.cache.removeFirst()
              if (!AdDataStore.instance.adExpired(data)) {
                return@run data
              }
              logger.log(Position.CONNECT.tag, "ad:null expired...")
            }
          }
          null
        }
      } else {
        if (position.cache.isEmpty()) {
          logger.log(position.tag, position.position + " cache list is empty...")
          null
        } else {
          if (position.cache.isNotEmpty()) {
            var data: Ad?
            while (position.cache.isNotEmpty()) {
              data = position.cache.removeFirst()
              if (!AdDataStore.instance.adExpired(data)) {
                return@run data
              }
              logger.log(position.tag, "ad:null expired...")
            }
          }
          null
        }
      }
    }
    // With no usable ad, onClose runs at once, so the caller goes on as if the ad had closed.
    if (ad == null) {
      onClose.invoke()
      return
    }
    FirebaseAnalytics.setAdIp(ad.ip)
    FirebaseAnalytics.setAdCountry(ad.country)
    FirebaseAnalytics.sendEvent("inter_g1", "find", fromPage)
    logger.log(position.tag, "get ad ${ad.hashCode()}, priority: ${ad.priority}")
    // The key depends only on the activity class, so a later interstitial from the same activity
    // overwrites the earlier entry.
    val adId = "${activity.localClassName}_interstitial"
    activity.lifecycle.addObserver(InterstitialReleaseObserver(adId))
    ad.setClickCallback(InterstitialClickListener(position, ad, fromPage))
    ad.setImpressionCallback {
      FirebaseAnalytics.setAdIp(ad.ip)
      FirebaseAnalytics.setAdCountry(ad.country)
      FirebaseAnalytics.sendEvent("inter_g2", "find", fromPage)
    }
    // The flag and the map entry are cleared before control goes back to the caller through
    // onClose.
    ad.setCloseCallback {
      showingInterstitial = false
      adInstance[adId] = null
      onClose.invoke()
    }
    // The map entry and flags are set before the show call, so they already hold when the ad's
    // callbacks run.
    adInstance[adId] = ad
    showingInterstitial = true
    clickedInterstitial = false
    IoScope().launch(block = InterstitialShowCounter(position))
    if (ad is AdmobInterstitialAd) {
      ad.ad?.show()
    }
  }

  fun <T : ViewBinding> showNativeAd(
    activity: AppCompatActivity,
    adContainer: ViewGroup,
    adBinding: T,
    position: Position,
    fromPage: String,
    callback: () -> Unit
  ) {
    // Unlike the interstitial path, this early return calls no callback and leaves the container
    // as it is.
    if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
      logger.log(position.tag, "show ${position.position} native ad, activity not foreground...")
      return
    }
    logger.log(position.tag, "show ${position.position} native ad, cache size: ${position.cache.size}")
    val adId = "${activity.localClassName}_native"
    // The previous native ad for this activity is destroyed before a new one is looked for, even
    // if no replacement is found.
    adInstance[adId]?.destroy()
    val ad = run {
      if (position.cache.isEmpty()) {
        logger.log(position.tag, position.position + " cache list is empty...")
        null
      } else {
        if (position.cache.isNotEmpty()) {
          var data: Ad?
          while (position.cache.isNotEmpty()) {
            data = position.cache.removeFirst()
            if (!AdDataStore.instance.adExpired(data)) {
              return@run data
            }
            logger.log(position.tag, "ad:null expired...")
          }
        }
        null
      }
    }
    if (ad == null) {
      // The container is hidden so no empty ad space stays on screen.
      adContainer.visibility = View.GONE
      return
    }
    logger.log(position.tag, "get ad ${ad.hashCode()}, priority: ${ad.priority}")
    FirebaseAnalytics.setAdIp(ad.ip)
    FirebaseAnalytics.setAdCountry(ad.country)
    FirebaseAnalytics.sendEvent("native_g1", "find", fromPage)
    ad.setClickCallback(NativeAdClickListener(position, ad, fromPage))
    ad.setImpressionCallback {
      FirebaseAnalytics.setAdIp(ad.ip)
      FirebaseAnalytics.setAdCountry(ad.country)
      FirebaseAnalytics.sendEvent("native_g2", "find", fromPage)
    }
    ad.setCloseCallback {
      adInstance[adId] = null
    }
    adInstance[adId] = ad
    // The callback runs once an ad has been obtained, before the layout is filled in.
    callback.invoke()
    IoScope().launch(block = NativeAdShowCounter(position))
    if (ad is AdmobNativeAd) {
      adContainer.visibility = View.VISIBLE
      adContainer.removeAllViews()
      // This cast holds only when the caller passed a LayoutAdmobNativeAdBinding; any other
      // binding type throws ClassCastException here.
      val binding = adBinding as LayoutAdmobNativeAdBinding
      adContainer.addView(binding.rootView)
      val mediaContent = ad.ad.mediaContent
      // Each optional asset is filled in and registered with the ad view only when the ad supplies
      // it.
      if (mediaContent != null) {
        binding.image.setMediaContent(mediaContent)
        binding.nativeAdView.setMediaView(binding.image)
      }
      ad.ad.icon?.drawable?.let {
        binding.icon.setImageDrawable(it)
        binding.icon.corner(10.getDp())
        binding.nativeAdView.setIconView(binding.icon)
      }
      val headline: String? = ad.ad.headline
      if (headline != null) {
        binding.title.text = headline
        binding.nativeAdView.setHeadlineView(binding.title)
      }
      val callToAction: String? = ad.ad.callToAction
      if (callToAction != null) {
        binding.callToAction.text = callToAction
        binding.callToAction.corner(13.getDp())
        binding.nativeAdView.setCallToActionView(binding.callToAction)
      }
      val body: String? = ad.ad.body
      if (body != null) {
        binding.body.text = body
        binding.nativeAdView.setBodyView(binding.body)
      }
      // The native ad is attached last, after all of its asset views have been registered.
      binding.nativeAdView.setNativeAd(ad.ad)
    }
  }

}
