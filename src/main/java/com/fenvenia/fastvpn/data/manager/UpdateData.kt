package com.fenvenia.fastvpn.data.manager

class UpdateData {

    companion object {
        val instance = UpdateData()
    }
}
