/*
 * Records, as a coroutine block, the current time in milliseconds under the ad_multi_click key
 * through DataHelper.
 */
package com.fenvenia.fastvpn.ad.data

import com.fenvenia.fastvpn.utils.DataHelper
import kotlinx.coroutines.CoroutineScope

class MultiClickRecorder : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DataHelper.putLong("ad_multi_click", System.currentTimeMillis())
    }
}
