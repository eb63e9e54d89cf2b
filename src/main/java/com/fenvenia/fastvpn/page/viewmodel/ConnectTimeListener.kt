/*
 * Forwards each connection-time string it receives into the view model's LiveData.
 */
package com.fenvenia.fastvpn.page.viewmodel

class ConnectTimeListener(private val viewModel: MainViewModel) : Function1<String, Unit> {
    override fun invoke(time: String) {
        viewModel.connectTimeData.postValue(time)
    }
}
