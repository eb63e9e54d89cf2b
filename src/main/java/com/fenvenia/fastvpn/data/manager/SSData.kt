/*
 * Holds the selectable server lines and fills them from the admin backend. At load the list holds
 * only the default random-region entry. getSSList starts a background fetch unless one is still
 * running, and hands the fetched entries, or null on failure, to onGetSSList. That method rebuilds
 * the whole list with the default first, tags each entry with a card image and a flag icon, and
 * publishes it in one assignment.
 */
package com.fenvenia.fastvpn.data.manager

import com.fenvenia.fastvpn.R
import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.data.bean.SS
import com.fenvenia.fastvpn.firebase.AnalyticsHelper
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.server.RetrofitBuilder
import com.fenvenia.fastvpn.server.ServerManager
import com.fenvenia.fastvpn.server.api.AdminServer
import com.fenvenia.fastvpn.server.intercptor.AdminInterceptor
import com.fenvenia.fastvpn.utils.IoScope
import com.fenvenia.fastvpn.utils.getString
import com.fenvenia.fastvpn.utils.logger
import com.fenvenia.fastvpn.utils.timeS
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SSData {

    // 来自静态资源
    val countryImgArray = arrayOf(
        R.drawable.img_card_1,
        R.drawable.img_card_2,
        R.drawable.img_card_3,
        R.drawable.img_card_4,
        R.drawable.img_card_5,
        R.drawable.img_card_6,
    )

    // 默认线路
    val defaultSS = SS.defaultSS(
        getString(R.string.random_region),
        getString(R.string.random_region_des)
    )

    // 可选线路
    @Volatile
    var ssList = ArrayList<SS>()

    // 选择的线路，去连接这个
    var selectSS = defaultSS

    /**
     * Last fetch launched by getSSList; it is handed back while still active, so repeated calls
     * share one request.
     */
    var job: Job? = null

    init {
        // Publishes a list holding only defaultSS, so readers never see an empty list before the
        // first fetch ends.
        onGetSSList(null)
    }

    fun getSSList(): Job? {
        // More than one entry means a fetch already added lines beyond the default; null tells the
        // caller there is nothing to wait for.
        if (ssList.size > 1) {
            return null
        }

        job?.let {
            if (it.isActive) {
                return it
            }
        }

        job = IoScope().launch {
            // Checked again because the list may have been filled between the call and this
            // coroutine starting.
            if (ssList.size > 1) {
                return@launch
            }
            // Any failure while building the client or calling ssConfig ends up in result instead
            // of escaping the coroutine.
            val result = kotlin.runCatching {
                // 管理后台接口未创建时先创建并缓存
                val adminServer = ServerManager.adminServer ?: RetrofitBuilder().apply {
                    baseUrl = "https://api.admin-service.example/"
                    tag = "CloudAdmin"
                    interceptor = AdminInterceptor()
                }.createRetrofit().create(AdminServer::class.java).also { ServerManager.adminServer = it }
                adminServer.ssConfig()
            }

            val error = result.exceptionOrNull()
            // Logged on every run; on success the message reads null.
            logger.d("CloudAdmin", "SSConfig error, ${error?.message}")
            val ssList = result.getOrNull()?.ssList
            // On failure this is null, which republishes only the default entry, so a later
            // getSSList call fetches again.
            onGetSSList(ssList)
        }
        return job
    }

    fun onGetSSList(ssList: List<SS>?) {
        // built apart and then published whole, as the main thread reads the list meanwhile
        val list = ArrayList<SS>()
        // The default entry always sits at index 0, whatever the backend returns.
        list.add(defaultSS)
        if (!ssList.isNullOrEmpty()) {
            list.addAll(ssList)
            // Fires only when the backend returned at least one line; it reports the connection
            // state and the seconds since startGetSSTs.
            FirebaseAnalytics.sendEvent("cityList_success_all") {
                param(
                    "find",
                    VpnHelper.isConnected.toString()
                )
                param(
                    "timeSec",
                    AnalyticsHelper.startGetSSTs.timeS().toString()
                )
            }
        }
        val arraySize = countryImgArray.size
        // Images cycle through the six cards by position: index 0 gets img_card_1, and index 7
        // gets 7 % 6 = 1, which is img_card_2.
        list.forEachIndexed { index, serverRegion ->
            serverRegion.imageResId = countryImgArray[index % arraySize]
            serverRegion.iconResId = when (serverRegion.countryName) {
                "United States" -> R.drawable.ic_us
                // Compared against the localized string, so this match follows the current locale;
                // any name not listed gets ic_unknown.
                getString(R.string.random_region) -> R.drawable.ic_random
                "Australia" -> R.drawable.ic_australia
                "France" -> R.drawable.ic_france
                "Germany" -> R.drawable.ic_germany
                "United Kingdom" -> R.drawable.ic_uk
                "Canada" -> R.drawable.ic_canada
                else -> R.drawable.ic_unknown
            }
        }
        // A single write to the volatile field, so readers see either the old list or the complete
        // new one.
        SSData.ssList = list
    }
}
