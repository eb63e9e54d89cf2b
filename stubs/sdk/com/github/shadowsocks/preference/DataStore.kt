// Stand-in for shadowsocks-android core (VPN library and device): the selected profile, kept in memory.
package com.github.shadowsocks.preference

object DataStore {
    @Volatile
    var profileId: Long = 0
}
