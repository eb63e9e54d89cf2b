/*
 * Launched as a coroutine block, it raises a position's show count, then logs the new count beside
 * the total show count kept by the shared ad store.
 */
package com.fenvenia.fastvpn.ad

import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.utils.logger
import kotlinx.coroutines.CoroutineScope

class InterstitialShowCounter(private val position: Position): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        position.increaseShowTimes()
        logger.log(position.tag, "ad show, current show times: ${position.getShowTimes()}, " +
                "total show:${AdDataStore.instance.getTotalShowTimes()}")
    }
}
