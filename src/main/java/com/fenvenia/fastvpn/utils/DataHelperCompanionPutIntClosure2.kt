package com.fenvenia.fastvpn.utils

import androidx.core.app.AppOpsManagerCompat
import androidx.datastore.preferences.core.MutablePreferences

class DataHelperCompanionPutIntClosure2(private val value: Int, private val key: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[AppOpsManagerCompat.intKey(key)] = value
    }
}
