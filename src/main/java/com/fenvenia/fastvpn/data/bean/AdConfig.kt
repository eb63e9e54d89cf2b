/*
 * Models an ad setup: global limits in Config plus optional position entries, each with its own
 * show and click values and candidate ids.
 */
package com.fenvenia.fastvpn.data.bean

data class AdConfig(
    val config: Config,
    val positions: List<PositionConfig>?,
) {
    companion object {
        data class Config(
            val expireTime: Int,
            val show: Int,
            val click: Int
        )

        data class PositionConfig(
            val position: String,
            val show: Int,
            val click: Int,
            var ids: List<IdConfig>?
        )

        data class IdConfig(
            val id: String,
            val priority: Int,
            val timeout: Int,
            val type: String,
            val source: String,
        )
    }
}
