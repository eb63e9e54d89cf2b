/*
 * Writes false under the show_guide_ key in the app's preferences DataStore through
 * BooleanPreferenceWriter, as a coroutine block.
 */
package com.fenvenia.fastvpn.page.viewmodel

import androidx.datastore.preferences.core.edit
import com.fenvenia.fastvpn.App
import com.fenvenia.fastvpn.utils.DataHelper.Companion.dataStore
import com.fenvenia.fastvpn.utils.BooleanPreferenceWriter
import kotlinx.coroutines.CoroutineScope

class GuideShownSaver : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        App.context.dataStore.edit(BooleanPreferenceWriter(false, "show_guide_"))
    }
}
