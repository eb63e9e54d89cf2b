package com.fenvenia.fastvpn.utils

import androidx.core.app.AppOpsManagerCompat
import androidx.datastore.preferences.core.MutablePreferences

class DataHelperCompanionPutStringClosure2(private val value: String, private val key: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[AppOpsManagerCompat.stringKey(key)] = value
    }
}
