package com.fenvenia.fastvpn.utils

import androidx.core.app.AppOpsManagerCompat
import androidx.datastore.preferences.core.MutablePreferences

class DataHelperCompanionPutLongClosure2(private val value: Long, private val key: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[AppOpsManagerCompat.longKey(key)] = value
    }
}
