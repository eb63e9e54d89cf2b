// Stand-in for shadowsocks-android core (VPN library and device): a server profile.
package com.github.shadowsocks.database

data class Profile(
    var id: Long = 0,
    var name: String? = "",
    var host: String = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "aes-256-cfb",
)
