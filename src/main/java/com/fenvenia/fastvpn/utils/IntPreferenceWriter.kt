/*
 * A DataStore edit block that sets one Int preference, creating the key or overwriting its value,
 * when passed to edit.
 */
package com.fenvenia.fastvpn.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class IntPreferenceWriter(private val value: Int, private val key: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey(key)] = value
    }
}
