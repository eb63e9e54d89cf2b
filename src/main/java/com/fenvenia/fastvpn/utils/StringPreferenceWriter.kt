/*
 * A DataStore edit block that sets one String preference, creating the key or overwriting its
 * value, when passed to edit.
 */
package com.fenvenia.fastvpn.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StringPreferenceWriter(private val value: String, private val key: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey(key)] = value
    }
}
