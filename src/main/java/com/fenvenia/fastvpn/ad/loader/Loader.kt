/*
 * Contract for loading a native or interstitial ad for one ID config and group name; both suspend
 * and may return null instead of an Ad.
 */
package com.fenvenia.fastvpn.ad.loader

import com.fenvenia.fastvpn.ad.data.Ad
import com.fenvenia.fastvpn.data.bean.AdConfig
import kotlinx.coroutines.CoroutineScope

interface Loader {
    suspend fun loadNative(scope: CoroutineScope, idConfig: AdConfig.Companion.IdConfig, groupName: String): Ad?

    suspend fun loadInterstitial(scope: CoroutineScope, idConfig: AdConfig.Companion.IdConfig, groupName: String): Ad?
}
