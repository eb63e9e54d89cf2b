// Stand-in for shadowsocks-android core (VPN library and device): the app's connection to the in-process stand-in service.
package com.github.shadowsocks.aidl

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.StandInService
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection(private val listenForDeath: Boolean = false) :
    ServiceConnection, IBinder.DeathRecipient {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    var connectionActive = false
    var callbackRegistered = false
    var callback: Callback? = null
    var binder: IBinder? = null
    var service: IShadowsocksService? = null

    val serviceCallback: IShadowsocksServiceCallback = object : IShadowsocksServiceCallback {
        override fun stateChanged(state: Int, profileName: String?, msg: String?) {
            callback?.stateChanged(BaseService.State.entries[state], profileName, msg)
        }
    }

    /** Binds at once to the in-process stand-in service; does nothing while already connected. */
    fun connect(context: Context, callback: Callback) {
        // No bindService call happens here, unlike the library, so connect sets no binder, and
        // trafficUpdated and trafficPersisted are never called.
        if (connectionActive) return
        connectionActive = true
        this.callback = callback
        val service = StandInService
        this.service = service
        service.registerCallback(serviceCallback)
        callbackRegistered = true
        callback.onServiceConnected(service)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        this.binder = binder
        if (listenForDeath) binder?.linkToDeath(this, 0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        if (callbackRegistered) service?.unregisterCallback(serviceCallback)
        callbackRegistered = false
        service = null
        binder = null
        callback?.onServiceDisconnected()
    }

    override fun binderDied() {
        service = null
        callbackRegistered = false
        callback?.onBinderDied()
    }
}
