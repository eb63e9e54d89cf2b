/*
 * Stores and reads small typed values in one Preferences DataStore named "local_data", reached
 * through the application context from App.getContext(). Readers take the first emitted snapshot,
 * except getBoolean, which hands back a live Flow. needUpdateData builds on getString and
 * putString to keep a once-per-day marker.
 */
package com.fenvenia.fastvpn.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.fenvenia.fastvpn.App
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataHelper {

    companion object {

        /**
         * The delegate makes one DataStore per process for this name, so every helper here shares
         * the same file.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "local_data")

        suspend fun putInt(key: String, value: Int): Preferences {
            return App.getContext().dataStore.edit(IntPreferenceWriter(value, key))
        }

        suspend fun getInt(key: String): Int? {
            // Takes only the current snapshot, and gives null when the key was never written.
            return App.getContext().dataStore.data.map { pref ->
                pref[intPreferencesKey(key)]
            }.first()
        }

        suspend fun clearInt(key: String): Preferences {
            // Removing a key that is absent leaves the stored preferences unchanged.
            return App.getContext().dataStore.edit { pref ->
                pref.remove(intPreferencesKey(key))
            }
        }

        suspend fun putString(key: String, value: String): Preferences {
            return App.getContext().dataStore.edit(StringPreferenceWriter(value, key))
        }

        suspend fun getString(key: String): String? {
            return StringPreferenceFlow(App.getContext().dataStore.data, key).first()
        }

        suspend fun putLong(key: String, value: Long): Preferences {
            return App.getContext().dataStore.edit(LongPreferenceWriter(value, key))
        }

        /**
         * Not suspending, so callers must collect the returned Flow to see values and later
         * changes.
         */
        fun getBoolean(key: String): Flow<Boolean?> {
            return BooleanPreferenceFlow(App.getContext().dataStore.data, key)
        }

        suspend fun getLong(key: String): Long? {
            return App.getContext().dataStore.data.map { pref ->
                pref[longPreferencesKey(key)]
            }.first()
        }

        // The last update is stored as "year-dayOfYear"; returns true at most once per day.
        suspend fun needUpdateData(): Boolean {
            val result = getString("data_update_time")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentDay = calendar.get(Calendar.DAY_OF_YEAR)

            // A missing or empty marker counts as a first run: the current day is saved and an
            // update is requested.
            if (result.isNullOrEmpty()) {
                putString("data_update_time", "$currentYear-$currentDay")
                return true;
            }
            // A value without a "-" or with non-numeric parts throws inside runCatching, turns
            // into null and yields false.
            val (saveYear, saveDay) = runCatching {
                val list = result.split("-")
                list[0].toInt() to list[1].toInt()
            }.getOrNull() ?: return false
            // Saved day 40 with current day 41 in the same year differs, so the marker becomes the
            // current day and the result is true.
            if (currentYear != saveYear || currentDay != saveDay) {
                putString("data_update_time", "$currentYear-$currentDay")
                return true;
            }
            return false;
        }
    }
}
