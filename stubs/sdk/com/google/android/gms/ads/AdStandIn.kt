// Stand-in for Google Mobile Ads (ad service): the one test-only switch deciding how an ad load answers.
package com.google.android.gms.ads

import java.util.concurrent.ConcurrentHashMap

object AdStandIn {
    /** Ad unit ids whose load reports onAdFailedToLoad with a LoadAdError of code 3 (no fill). */
    val failing: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Ad unit ids whose load never answers. */
    val silent: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun reset() {
        failing.clear()
        silent.clear()
    }

    internal fun answer(unitId: String, listener: AdListener?, fill: () -> Unit) {
        when (unitId) {
            in silent -> Unit
            in failing -> listener?.onAdFailedToLoad(LoadAdError(3, "No fill (stand-in)"))
            else -> fill()
        }
    }
}
