package com.fenvenia.fastvpn.ad

import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.utils.logger
import kotlinx.coroutines.CoroutineScope

// Counts a click on an interstitial ad and logs the position and total click counts.
class InterstitialClickCounter(
  val owner: InterstitialClickListener
) : suspend (CoroutineScope) -> Unit {

  /**
   * Runs as a coroutine block. The position's click count is raised before the log, so the log
   * shows the new count.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    owner.position.increaseClickTimes()
    logger.log(
      owner.position.tag,
      "ad click, current click: ${owner.position.getClickTimes()}, total click:${AdDataStore.instance.getTotalClickTimes()}"
    )
  }

}
