// Stand-in for Firebase Analytics (analytics service): keeps and logs what the app sends, so tests can read it.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics internal constructor() {
    /** Every logged event with a copy of its parameters, in order. */
    val events: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(mutableListOf())

    /** The latest value set for each user property (null clears it in the real service). */
    val userProperties: MutableMap<String, String?> = Collections.synchronizedMap(mutableMapOf())

    fun logEvent(name: String, params: Bundle?) {
        val copy = if (params == null) Bundle() else Bundle(params)
        Log.d(TAG, "logEvent $name $copy")
        events.add(name to copy)
    }

    fun setUserProperty(name: String?, value: String?) {
        if (name == null) {
            Log.w(TAG, "setUserProperty ignored: null name")
            return
        }
        Log.d(TAG, "setUserProperty $name=$value")
        userProperties[name] = value
    }

    private companion object {
        const val TAG = "FirebaseAnalytics"
    }
}
