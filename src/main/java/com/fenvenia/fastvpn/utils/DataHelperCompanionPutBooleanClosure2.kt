package com.fenvenia.fastvpn.utils

import androidx.core.app.AppOpsManagerCompat
import androidx.datastore.preferences.core.MutablePreferences

class DataHelperCompanionPutBooleanClosure2(private val value: Boolean, private val key: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[AppOpsManagerCompat.booleanKey(key)] = value
    }
}
