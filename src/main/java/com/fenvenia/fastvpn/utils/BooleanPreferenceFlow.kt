/*
 * Turns a flow of preference snapshots into a flow of one Boolean key's values, with the lookup in
 * each snapshot done by DataHelperBooleanCollector.
 */
package com.fenvenia.fastvpn.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(DataHelperBooleanCollector(collector, key))
    }

}
