/*
 * A DataStore edit block that sets one Boolean preference, creating the key or overwriting its
 * value, when passed to edit.
 */
package com.fenvenia.fastvpn.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BooleanPreferenceWriter(private val value: Boolean, private val key: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey(key)] = value
    }
}
