// Stand-in for shadowsocks-android core (VPN library and device): start/stop of an in-process service that only reports states.
package com.github.shadowsocks

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.KClass

object Core {
    lateinit var app: Application

    /**
     * configureClass is ignored in this stub.
     */
    fun init(app: Application, @Suppress("UNUSED_PARAMETER") configureClass: KClass<out Any>) {
        this.app = app
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = StandInService.stop()
        }
        val filter = IntentFilter("com.github.shadowsocks.CLOSE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(receiver, filter)
        }
    }

    /**
     * This stub starts no VPN. It only reports Connecting then Connected, or Stopped when no
     * profile is found, unlike shadowsocks-android, which starts its background service.
     */
    fun startService() = StandInService.start()
}

/** The one in-process service: moves through the states and tells the registered callbacks on the main thread. */
internal object StandInService : IShadowsocksService {
    private val callbacks = CopyOnWriteArraySet<IShadowsocksServiceCallback>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var current = State.Idle

    override val state: Int
        get() = current.ordinal

    override fun registerCallback(cb: IShadowsocksServiceCallback) {
        callbacks.add(cb)
    }

    override fun unregisterCallback(cb: IShadowsocksServiceCallback) {
        callbacks.remove(cb)
    }

    /**
     * Does nothing here, so no traffic updates reach callbacks, unlike the library.
     */
    override fun startListeningForBandwidth(cb: IShadowsocksServiceCallback) {}

    override fun stopListeningForBandwidth(cb: IShadowsocksServiceCallback) {}

    fun start() {
        val profile = ProfileManager.getProfile(DataStore.profileId)
        if (profile == null) {
            moveTo(State.Stopped, null, "No profile selected")
            return
        }
        moveTo(State.Connecting, profile.name, null)
        moveTo(State.Connected, profile.name, null)
    }

    fun stop() {
        moveTo(State.Stopping, null, null)
        moveTo(State.Stopped, null, null)
    }

    private fun moveTo(next: State, profileName: String?, msg: String?) {
        current = next
        mainHandler.post { callbacks.forEach { it.stateChanged(next.ordinal, profileName, msg) } }
    }
}
