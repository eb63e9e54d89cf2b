/*
 * Defines each ad slot's key string and log tag, and gives each slot an in-memory cache of loaded
 * ads plus persisted show and click counters.
 */
package com.fenvenia.fastvpn.ad.data

import com.fenvenia.fastvpn.utils.DataHelper
import java.util.LinkedList
import kotlinx.coroutines.Job

enum class Position(val position: String, val tag: String, enabled: Boolean) {
    LOADING("loading", "CloudLoadingAd", false),
    CONNECT("connect", "CloudConnectAd", true),
    DISCONNECT("disconnect", "CloudConnectAd", true),
    RESULT("result", "CloudResultAd", true),
    HOME("home", "CloudHomeAd", true),
    BACK("back", "CloudBackAd", false),
    ;

    /**
     * Enum entries are singletons, so job and cache are state shared by everything that uses this
     * slot.
     */
    var job: Job? = null

    var cache: LinkedList<Ad> = LinkedList()

    // loaded ads are kept highest priority first
    fun onAdLoaded(ad: Ad) {
        cache.add(ad)
        cache.sortWith(AdPriorityComparator())
    }

    /**
     * For HOME the key is d_home_show, and a count that was never stored reads as zero.
     */
    suspend fun getShowTimes(): Int {
        return DataHelper.getInt("d_${position}_show") ?: 0
    }

    suspend fun getClickTimes(): Int {
        return DataHelper.getInt("d_${position}_click") ?: 0
    }

    suspend fun increaseShowTimes() {
        // Reads the stored count and writes it back plus one, so a slot's first show stores 1.
        DataHelper.putInt("d_${position}_show", getShowTimes() + 1)
    }

    suspend fun increaseClickTimes() {
        DataHelper.putInt("d_${position}_click", getClickTimes() + 1)
    }

}
