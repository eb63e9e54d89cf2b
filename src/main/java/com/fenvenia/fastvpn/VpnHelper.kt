/*
 * Keeps the app's VPN state as a singleton that acts as the Shadowsocks connection callback. On
 * each Connected state it restarts a one-second elapsed-time ticker and a one-minute heartbeat. On
 * Stopped it cancels both and sends a single final heartbeat. Every state is then forwarded to
 * stateChangeCallback.
 */
package com.fenvenia.fastvpn

import android.os.RemoteException
import com.fenvenia.fastvpn.data.bean.Account
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.server.HeartHelper
import com.fenvenia.fastvpn.utils.IoScope
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.math.floor

object VpnHelper : ShadowsocksConnection.Callback {
    // vpn connected time callback
    var connectTimeCallback: ((String) -> Unit)? = null
    /**
     * Seconds since the latest Connected state. It is reset to 0 there and incremented only by the
     * ticker job.
     */
    var connectedTimeS = 0
    private var connectedTimeJob: Job? = null

    // server select
    var selectProfile: Account? = null
    private var heartJob: Job? = null

    // vpn connect state changed callback
    var stateChangeCallback: ((State) -> Unit)? = null

    val shadowConnection = ShadowsocksConnection(true)

    var isConnecting = false
    var isConnected = false
    var showingVpnPermission = false

    /**
     * For example, 3725 s gives floor(1.03)=1 hour, floor(62.08 % 60)=2 minutes and 3725 % 60=5
     * seconds, so "01:02:05". Hours never wrap, so past 99 they print with three digits.
     */
    fun getConnectedTime(): String {
        val hours = floor((connectedTimeS) / 3600f).toInt()
        val minutes = floor((connectedTimeS) / 60f % 60f).toInt()
        val seconds = floor((connectedTimeS) % 60f).toInt()
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Clears every field of shadowConnection before connect binds again with this object as
     * callback. Each step swallows the exception thrown when that link is already gone. The
     * callback is unregistered first because it needs the service reference, which is nulled
     * afterwards.
     */
    override fun onBinderDied() {
        // Tear down the dead connection before binding again
        shadowConnection.service?.let {
            if (shadowConnection.callbackRegistered) try { it.unregisterCallback(shadowConnection.serviceCallback) } catch (_: RemoteException) { }
        }
        shadowConnection.callbackRegistered = false

        if (shadowConnection.connectionActive) try { App.getContext().unbindService(shadowConnection) } catch (_: IllegalArgumentException) { }
        shadowConnection.connectionActive = false

        try { shadowConnection.binder?.unlinkToDeath(shadowConnection, 0) } catch (_: NoSuchElementException) { }
        shadowConnection.binder = null

        try { shadowConnection.service?.stopListeningForBandwidth(shadowConnection.serviceCallback) } catch (_: RemoteException) { }

        shadowConnection.service = null
        shadowConnection.callback = null

        shadowConnection.connect(App.getContext(), this)
    }

    override fun onServiceDisconnected() {
        // Only notifies the listener; isConnected and the running jobs are left unchanged.
        this.stateChangeCallback?.let { it(State.Idle) }
    }

    override fun stateChanged(state: State, profileName: String?, msg: String?) {

        if (state == State.Connected) {
            this.selectProfile?.let { selectedProfile ->
                FirebaseAnalytics.setCIp(selectedProfile.host)
                FirebaseAnalytics.setCCountry(selectedProfile.countryCode)
            }

            System.currentTimeMillis()
            this.isConnected = true
            // Cancelling the old jobs first keeps a repeated Connected state from stacking a
            // second ticker or heartbeat.
            this.connectedTimeJob?.cancel()
            this.connectedTimeS = 0
            this.connectedTimeJob = IoScope().launch {
                // Increments before notifying, so the first callback already reports 00:00:01.
                while (true) {
                    connectedTimeS += 1
                    this@VpnHelper.connectTimeCallback?.let { it(getConnectedTime()) }
                    delay(1000)
                }
            }
            heartJob?.cancel()
            heartJob = IoScope().launch {
                while (true) {
                    // selectProfile is read on each pass, so a changed selection is used by the
                    // next beat. runCatching keeps a failed send from ending the loop.
                    this@VpnHelper.selectProfile?.let {
                        kotlin.runCatching {
                            HeartHelper.sendHeart(it.host, true)
                        }
                    }
                    delay(60_000)
                }
            }
        } else {
            // Other non-Connected states leave the flags and jobs as they are.
            if (state == State.Stopped) {
                FirebaseAnalytics.setCIp("-2")
                FirebaseAnalytics.setCCountry("-2")
                this.isConnected = false
                this.connectedTimeJob?.cancel()
                heartJob?.cancel()
                // This final beat runs in its own scope and is not tracked by any job, so nothing
                // here cancels it.
                IoScope().launch {
                    this@VpnHelper.selectProfile?.let {
                        kotlin.runCatching {
                            HeartHelper.sendHeart(it.host, false)
                        }
                    }
                }
            }
        }

        // Runs after the fields above are updated, so the listener sees current isConnected and
        // connectedTimeS values.
        this.stateChangeCallback?.let { it(state) }
    }

    /**
     * Traffic, service-connected and persistence events are accepted but ignored.
     */
    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {

    }

    override fun onServiceConnected(service: IShadowsocksService) {
    }

    override fun trafficPersisted(profileId: Long) {
    }
}
