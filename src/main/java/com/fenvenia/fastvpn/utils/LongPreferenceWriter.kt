/*
 * A DataStore edit block that sets one Long preference, creating the key or overwriting its value,
 * when passed to edit.
 */
package com.fenvenia.fastvpn.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class LongPreferenceWriter(private val value: Long, private val key: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[longPreferencesKey(key)] = value
    }
}
