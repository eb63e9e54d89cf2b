/*
 * Adapts a downstream collector of nullable strings so it can collect a Preferences flow,
 * forwarding the value stored under one key.
 */
package com.fenvenia.fastvpn.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits null.
        downstream.emit(value[stringPreferencesKey(key)])
    }

}
