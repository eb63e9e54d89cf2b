/*
 * Maps each DataStore Preferences snapshot to the Boolean stored under one key and emits it to the
 * wrapped collector.
 */
package com.fenvenia.fastvpn.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DataHelperBooleanCollector(private val collector: FlowCollector<Boolean?>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry is emitted as null, not skipped.
        collector.emit(value[booleanPreferencesKey(key)])
    }
}
