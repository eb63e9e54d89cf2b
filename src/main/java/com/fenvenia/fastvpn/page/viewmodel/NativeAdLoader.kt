package com.fenvenia.fastvpn.page.viewmodel

import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.ad.data.Position

class NativeAdLoader(private val viewModel: MainViewModel) {
    /**
     * Waits for any still-running home ad request, then signals a native ad refresh if more than
     * ten seconds have passed since the last show.
     */
    suspend fun load() {
        AdManager.requestAd(Position.HOME)?.let {
            if (it.isActive) {
                it.join()
            }
        }
        if (viewModel.needRefreshNative()) {
            viewModel.nativeAdLoadData.postValue(true)
        }
    }
}
