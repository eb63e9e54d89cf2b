/*
 * Decides whether an ad position may start a new request and, if so, runs a waterfall over the
 * position's configured ids on a background coroutine. requestAd first drops expired cached ads,
 * then declines on throttling, total or per-position limits or a live cache, hands back a job that
 * is still running, and otherwise launches a new job kept on position.job. preLoad triggers the
 * connect, result and optionally home positions.
 */
package com.fenvenia.fastvpn.ad

import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.ad.loader.AdmobLoader
import com.fenvenia.fastvpn.ad.loader.Loader
import com.fenvenia.fastvpn.utils.IoScope
import com.fenvenia.fastvpn.utils.logger
import com.fenvenia.fastvpn.utils.withTimeoutNoCancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AdManager {
    @JvmField
    val admobLoader: Loader = AdmobLoader()

    suspend fun requestAd(position: Position): Job? {
        val tag = position.tag
        val key = position.position
        // Expired ads are removed first so the cache check below sees only usable ads and a stale
        // one cannot block a fresh request.
        position.cache.removeAll(
            position.cache.filter { AdDataStore.instance.adExpired(it) }.toList()
        )
        // Branches are tried in order and the first match wins, so limits take precedence over an
        // existing cache or an active request.
        when {
            AdDataStore.instance.isLimitedRequest() -> {
                logger.log(tag, "ad limited due to multi click...")
                return null
            }
            AdDataStore.instance.isLimited() -> {
                logger.log(tag, "ad reach total limit...")
                return null
            }
            AdDataStore.instance.positionIsLimited(position) -> {
                logger.log(tag, "$key reach limit...")
                return null
            }
            position.cache.isNotEmpty() -> {
                logger.log(tag, "$key has caches...")
                return null
            }
            // Returning the running job instead of null lets a caller wait on the request already
            // in progress.
            position.job?.isActive == true -> {
                logger.log(tag, "$key is requesting...")
                return position.job
            }
            else -> {
                val job = IoScope().launch {
                    val config = AdDataStore.instance.adConfigMap[position]
                    // With no config the launched job finishes without loading, yet it is still
                    // stored and returned.
                    val ids = config?.ids ?: return@launch
                    logger.log(tag, "$key start waterfall...")
                    // Try each configured id in order until one of them yields an ad.
                    for (id in ids) {
                        logger.log(tag, "start request ${id.id}, priority: ${id.priority}")
                        val loader = when (id.source) {
                            "admob" -> admobLoader
                            else -> admobLoader
                        }
                        // The id's timeout is in seconds, so a timeout of 5 gives 5000 ms.
                        val result = withTimeoutNoCancel(id.timeout * 1000L) {
                            val res = when (id.type) {
                                "native" -> {
                                    loader.loadNative(this, id, tag)
                                }
                                "interstitial" -> {
                                    loader.loadInterstitial(this, id, tag)
                                }
                                else -> null
                            }
                            logger.log(tag, "end request ${id.id}, result: ${res?.hashCode()}")
                            res?.let {
                                position.onAdLoaded(it)
                            }
                            res
                        }
                        // A non-null ad ends the waterfall; null moves on to the next id.
                        if (result != null) break
                    }
                    logger.log(tag, "$key end waterfall...")
                }
                // Keeping the job lets a later call that arrives during the waterfall take the
                // isActive branch.
                position.job = job
                return position.job
            }
        }
    }

    suspend fun requestResultAd() = requestAd(Position.RESULT)

    suspend fun requestConnectAd() = requestAd(Position.CONNECT)

    fun preLoad(excludeHome: Boolean) {
        // requestAd returns once its job is launched, without waiting for it, so these waterfalls
        // run at the same time.
        IoScope().launch {
            requestConnectAd()
            requestResultAd()
            if (!excludeHome) requestAd(Position.HOME)
        }
    }
}
