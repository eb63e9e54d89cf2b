/*
 * Base for AdMob ad wrappers that keeps each callback in a nullable field and records the creation
 * time, host and country once, when the object is built.
 */
package com.fenvenia.fastvpn.ad.data

import com.fenvenia.fastvpn.VpnHelper

abstract class AdmobAd<T> : Ad {
    override val createTimeTs: Long = System.currentTimeMillis()

    /**
     * If VpnHelper is not connected or has no selected profile, ip and country both fall back to
     * "-2".
     */
    override val ip = VpnHelper.takeIf { it.isConnected }?.selectProfile?.host ?: "-2"
    override val country = VpnHelper.takeIf { it.isConnected }?.selectProfile?.countryCode ?: "-2"

    /**
     * Each callback stays null until its setter runs, and a later call replaces the earlier one.
     */
    @JvmField
    var impressionCallback: (() -> Unit)? = null
    override fun setImpressionCallback(function: () -> Unit) {
        impressionCallback = function
    }

    @JvmField
    var clickCallback: (() -> Unit)? = null
    override fun setClickCallback(function: () -> Unit) {
        clickCallback = function
    }

    @JvmField
    var closeCallback: (() -> Unit)? = null
    override fun setCloseCallback(function: () -> Unit) {
        closeCallback = function
    }

    override var clicked = false
}
