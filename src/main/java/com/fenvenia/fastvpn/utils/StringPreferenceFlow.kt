/*
 * Turns a flow of preference snapshots into a flow of one String key's values, with the lookup in
 * each snapshot done by StringFlowCollector.
 */
package com.fenvenia.fastvpn.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(StringFlowCollector(collector, key))
    }

}
