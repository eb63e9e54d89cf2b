// Stand-in for shadowsocks-android core (VPN library and device): the service states.
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
