/*
 * Keeps timestamps and flags that several screens share for analytics, and sends connect-related
 * events. onClickConnect reports the selected line's country code, with a fallback when it is
 * null. Admin request results map success and failure to separate event names.
 */
package com.fenvenia.fastvpn.firebase

import com.fenvenia.fastvpn.data.bean.Account
import com.fenvenia.fastvpn.data.manager.SSData

object AnalyticsHelper {
    var lastEnterAppTs = 0L

    // 获取首页的城市列表开始时间
    var startGetSSTs = System.currentTimeMillis()

    // 进入loading的时间
    var enterLoadingTs = 0L

    // 是否是冷启动
    var gotSSIsCold = true

    // 点击连接按钮
    fun onClickConnect() {
        FirebaseAnalytics.sendEvent("links_al", "select",
            SSData.selectSS.countryCode ?: "fenveNia"
        )
    }

    // 请求 admin 账号列表的结果
    fun onConnectAdmin(result: Result<List<Account>?>) {
        FirebaseAnalytics.sendEvent(if (result.isSuccess) "linksAdm_1" else "linksAdm_0", "find", "links")
    }

    fun onConnectAdminFailed(reason: String) {
        FirebaseAnalytics.sendEvent("link_falseA", ConnectAdminFailedParams(reason))
    }

    var lastStartConnectTs = 0L

    var lastOutAppTs = 0L

    var skipHomeNeedRefreshEvent = false

    var skipHomePageEvent  = false
}
