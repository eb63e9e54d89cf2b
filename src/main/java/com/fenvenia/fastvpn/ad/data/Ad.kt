/*
 * Common contract for a loaded ad: priority, captured host and country, creation time, event
 * callbacks, a clicked flag and optional cleanup.
 */
package com.fenvenia.fastvpn.ad.data

interface Ad {
    val priority: Int

    val ip: String
    val country: String

    fun setImpressionCallback(function: () -> Unit)

    fun setClickCallback(function: () -> Unit)

    fun setCloseCallback(function: () -> Unit)

    val createTimeTs: Long

    var clicked: Boolean

    fun destroy() {}
}
