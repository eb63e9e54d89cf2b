/*
 * Runs the disconnect sequence for RetrieveActivity. A spinning overlay blocks input while three
 * tasks run in parallel: a minimum one-second wait, a pending connect-ad load and a delayed stop
 * broadcast. Once all three finish, the overlay is removed and the session length is logged. Then
 * an interstitial is shown, whose callback opens ResultActivity and closes this screen.
 */
package com.fenvenia.fastvpn.page

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.ad.AdShowHelper
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.page.result.ResultActivity
import com.github.shadowsocks.Core
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Entry point for DisconnectClickListener; it runs the flow on the activity the listener holds.
 */
suspend fun runDisconnectFlow(listener: DisconnectClickListener) = listener.activity.disconnectFlow()

suspend fun RetrieveActivity.disconnectFlow() {
    binding.loadingRoot.visibility = View.VISIBLE
    // Swallow clicks while the loading overlay is shown
    binding.loadingRoot.setOnClickListener { }
    // Stored in the activity's field so the spinner can be cancelled after the parallel work ends.
    loadingAnimator = ObjectAnimator.ofFloat(binding.loading, "rotation", 0f, 360f).apply {
        duration = 500L
        repeatCount = ObjectAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }
    // coroutineScope returns only after all three children finish, so the overlay stays up for
    // whichever takes longest.
    coroutineScope {
        launch {
            // Minimum loading time is 1 second
            delay(1000L)
        }
        launch {
            // Waits only on an ad request that is still running; a null or completed job adds no
            // wait.
            AdManager.requestConnectAd()?.takeIf { it.isActive }?.join()
        }
        launch {
            // Ask the VPN service to stop after a short delay
            delay(500L)
            Core.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName))
        }
    }
    binding.loadingRoot.visibility = View.GONE
    loadingAnimator?.cancel()
    // Minutes are rounded up: 61 seconds gives 2, and 0 seconds gives 0.
    FirebaseAnalytics.sendEvent("stayPage_unlinks", "timMin", ceil(VpnHelper.connectedTimeS / 60f).toInt().toString())
    AdShowHelper.showInterstitial(this, Position.DISCONNECT, "unlinks") {
        startActivity(Intent(this, ResultActivity::class.java))
        finish()
    }
}
