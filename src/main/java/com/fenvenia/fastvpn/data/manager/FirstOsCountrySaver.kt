/*
 * Stores the device locale's country code only while the saved value is null or empty, so the
 * first run's country is kept; an empty locale country lets a later run write again.
 */
package com.fenvenia.fastvpn.data.manager

import com.fenvenia.fastvpn.utils.DataHelper
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class FirstOsCountrySaver : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val countryCode = DataHelper.getString("cloud_os_first_country")
        if (countryCode.isNullOrEmpty()) {
            DataHelper.putString("cloud_os_first_country", Locale.getDefault().country)
        }
    }
}
