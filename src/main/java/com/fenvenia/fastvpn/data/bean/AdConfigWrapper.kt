/*
 * Wraps a nullable AdConfig list; config yields its first entry, or null if the list is missing or
 * empty.
 */
package com.fenvenia.fastvpn.data.bean

data class AdConfigWrapper(
    val azimuth: List<AdConfig>?,
) {
    val config: AdConfig?
        get() {
            return azimuth?.firstOrNull()
        }
}
