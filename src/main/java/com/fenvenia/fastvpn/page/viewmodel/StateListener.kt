/*
 * Receives each VPN service state and posts it to the view model's LiveData. On Connected it first
 * logs an analytics event with the selected country code or a fixed fallback.
 */
package com.fenvenia.fastvpn.page.viewmodel

import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.github.shadowsocks.bg.BaseService

class StateListener(private val viewModel: MainViewModel) : Function1<BaseService.State, Unit> {
    override fun invoke(state: BaseService.State) {
        if (state == BaseService.State.Connected) {
            FirebaseAnalytics.sendEvent("links_true", "select", SSData.selectSS.countryCode ?: "fenveNia")
        }
        viewModel.stateData.postValue(state)
    }
}
