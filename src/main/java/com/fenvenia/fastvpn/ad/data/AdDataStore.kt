/*
 * Holds the ad limit settings and decides whether ads may still be requested or shown. adConfig
 * carries the global thresholds and adConfigMap holds a PositionConfig for each position. The
 * limit checks compare the summed per-position click and show counts against those thresholds.
 * Building the shared instance launches DailyCounterReset on an IoScope.
 */
package com.fenvenia.fastvpn.ad.data

import com.fenvenia.fastvpn.data.bean.AdConfig
import com.fenvenia.fastvpn.data.bean.AdConfig.Companion.PositionConfig
import com.fenvenia.fastvpn.utils.DataHelper
import com.fenvenia.fastvpn.utils.IoScope
import kotlinx.coroutines.launch
import java.util.EnumMap

class AdDataStore {
    /**
     * initConfigs fixes the keys with null values; the totals iterate only these keys.
     */
    val adConfigMap = EnumMap<Position, PositionConfig?>(Position::class.java)

    var adConfig: AdConfig? = null

    init {
        initConfigs()
        IoScope().launch(block = DailyCounterReset(this))
    }

    /**
     * An ad is expired when its age in milliseconds exceeds expireTime seconds, e.g. 3600 means
     * older than 3,600,000 ms. It is never expired without config.
     */
    fun adExpired(ad: Ad) =
        adConfig?.config?.let { System.currentTimeMillis() - ad.createTimeTs > it.expireTime * 1000L } ?: false

    fun initConfigs() {
        adConfigMap[Position.LOADING] = null
        adConfigMap[Position.CONNECT] = null
        adConfigMap[Position.HOME] = null
        adConfigMap[Position.RESULT] = null
        adConfigMap[Position.BACK] = null
    }

    suspend fun isLimited(): Boolean {
        // A missing adConfig counts as limited; a present adConfig whose config is null throws.
        return if (adConfig == null) true else {
            val config = adConfig!!.config!!
            // Limited once either total reaches its threshold, e.g. 5 clicks against click 5.
            adConfigMap.keys.sumOf { key ->
                key.getClickTimes()
            } >= config.click || adConfigMap.keys.sumOf { key ->
                key.getShowTimes()
            } >= config.show
        }
    }
    suspend fun getTotalClickTimes() = adConfigMap.keys.sumOf { it.getClickTimes() }
    suspend fun getTotalShowTimes() = adConfigMap.keys.sumOf { it.getShowTimes() }

    suspend fun positionIsLimited(position: Position): Boolean {
        // A position with no config, including the nulls from initConfigs, is limited.
        return adConfigMap[position]?.let { config ->
            if (config.click <= position.getClickTimes() || config.show <= position.getShowTimes()) {
                true
            } else {
                false
            }
        } ?: true
    }

    // Requests stay limited for four days after a recorded multi-click
    suspend fun isLimitedRequest(): Boolean {
        return DataHelper.getLong("ad_multi_click")?.let {
            // The Int product, 345,600,000, fits without overflow; no stored value means not
            // limited.
            System.currentTimeMillis() - it < 4 * 24 * 60 * 60 * 1000
        } ?: false
    }

    fun onInterstitialMultiClick() {
        IoScope().launch(block = MultiClickRecorder())
    }

    companion object {
        val instance = AdDataStore()
    }
}
