// Stand-in for shadowsocks-android core (VPN library and device): the service interface and its callback.
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    /** Ordinal of the current BaseService.State. */
    val state: Int

    fun registerCallback(cb: IShadowsocksServiceCallback)
    fun unregisterCallback(cb: IShadowsocksServiceCallback)
    fun startListeningForBandwidth(cb: IShadowsocksServiceCallback)
    fun stopListeningForBandwidth(cb: IShadowsocksServiceCallback)
}

interface IShadowsocksServiceCallback {
    /** [state] is the ordinal of a BaseService.State. */
    fun stateChanged(state: Int, profileName: String?, msg: String?)
}
