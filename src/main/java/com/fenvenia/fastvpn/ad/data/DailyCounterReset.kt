package com.fenvenia.fastvpn.ad.data

import com.fenvenia.fastvpn.utils.DataHelper
import kotlinx.coroutines.CoroutineScope

// Resets the per-position show and click counters when the stored data needs an update
class DailyCounterReset(private val store: AdDataStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is cleared unless DataHelper reports that the data needs an update.
        if (!DataHelper.needUpdateData()) return
        store.adConfigMap.keys.forEach {
            // Keys have the form d_<position>_show and d_<position>_click. Only positions present
            // in adConfigMap are cleared.
            DataHelper.clearInt("d_${it.position}_show")
            DataHelper.clearInt("d_${it.position}_click")
        }
    }
}
