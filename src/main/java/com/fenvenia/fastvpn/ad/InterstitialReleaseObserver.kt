/*
 * Clears the interstitial kept under an activity's tag once that activity is destroyed, so the
 * shared map no longer holds its ad.
 */
package com.fenvenia.fastvpn.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class InterstitialReleaseObserver(private val activityTag: String): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            AdShowHelper.adInstance.put(activityTag, null)
        }
    }
}
