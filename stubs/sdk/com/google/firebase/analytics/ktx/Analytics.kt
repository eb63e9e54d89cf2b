// Stand-in for Firebase Analytics KTX (analytics service): the single instance, the parameter builder and logEvent { }.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance

class ParametersBuilder {
    @JvmField
    val zza: Bundle = Bundle()

    /**
     * Takes strings only; the real builder also takes numbers.
     */
    fun param(key: String, value: String) {
        zza.putString(key, value)
    }
}

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).zza)
}
