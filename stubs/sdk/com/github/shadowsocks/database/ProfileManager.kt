// Stand-in for shadowsocks-android core (VPN library and device): profiles kept in memory instead of a database.
package com.github.shadowsocks.database

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object ProfileManager {
    private val profiles = ConcurrentHashMap<Long, Profile>()
    private val lastId = AtomicLong(0)

    /** Stores the profile under the next id (1, 2, ...) and returns it with that id set. */
    fun createProfile(profile: Profile = Profile()): Profile {
        profile.id = lastId.incrementAndGet()
        profiles[profile.id] = profile
        return profile
    }

    fun getProfile(id: Long): Profile? = profiles[id]
}
