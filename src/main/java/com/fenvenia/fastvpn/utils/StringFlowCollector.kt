package com.fenvenia.fastvpn.utils

import androidx.core.app.AppOpsManagerCompat
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StringFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val k: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[AppOpsManagerCompat.stringKey(k)])
    }

}
