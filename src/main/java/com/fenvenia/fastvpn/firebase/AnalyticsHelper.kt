package com.fenvenia.fastvpn.firebase

import com.fenvenia.fastvpn.data.manager.SSData

object AnalyticsHelper {
    var lastEnterAppTs = 0L

    // 获取首页的城市列表开始时间
    var startGetSSTs = System.currentTimeMillis()

    // 进入loading的时间
    var enterLoadingTs = 0L

    // 是否是冷启动
    var getedSSIsCold = true

    // 点击连接按钮
    fun onClickConnect() {
        FirebaseAnalytics.sendEvent("links_al", "select",
            SSData.selectSS.countryCode ?: "fenveNia"
        )
    }

    var lastStartConnectTs = 0L

    var lastOutAppTs = 0L

    var skipHomeNeedRefreshEvent = false

    var skipHomePageEvent  = false
}
