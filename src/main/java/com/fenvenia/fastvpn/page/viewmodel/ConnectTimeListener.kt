package com.fenvenia.fastvpn.page.viewmodel

class ConnectTimeListener(private val viewModel: MainViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        viewModel.connectTimeData.postValue(p1)
    }
}
