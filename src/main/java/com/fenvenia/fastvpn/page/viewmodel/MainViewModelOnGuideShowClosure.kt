package com.fenvenia.fastvpn.page.viewmodel

import androidx.datastore.preferences.core.edit
import com.fenvenia.fastvpn.App
import com.fenvenia.fastvpn.utils.DataHelper.Companion.dataStore
import com.fenvenia.fastvpn.utils.DataHelperCompanionPutBooleanClosure2
import kotlinx.coroutines.CoroutineScope

class MainViewModelOnGuideShowClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        App.context.dataStore.edit(DataHelperCompanionPutBooleanClosure2(false, "show_guide_"))
    }
}
