/*
 * Drives the main screen. It fetches server accounts from the admin server and turns the outcome
 * into integer result codes. It measures latency by running the system ping command. It also wires
 * the VPN helper's state and connection-time callbacks into LiveData that the UI observes.
 * Callbacks use postValue, so they may fire from any thread. initVpnService must run before state
 * or time updates reach this view model, and a non-empty account list from getSSAccounts is handed
 * on to testIpSpeed.
 */
package com.fenvenia.fastvpn.page.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvenia.fastvpn.App
import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.data.bean.Account
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.firebase.AnalyticsHelper
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.server.ServerManager
import com.fenvenia.fastvpn.utils.DataHelper
import com.github.shadowsocks.bg.BaseService
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

class MainViewModel : ViewModel() {
    val stateData = MutableLiveData<BaseService.State>()
    val codeData = MutableLiveData<Int>()
    val connectTimeData = MutableLiveData<String>()
    val nativeAdLoadData = MutableLiveData<Boolean>()
    /**
     * Time in milliseconds of the last native ad display; the initial 0 makes the first
     * needRefreshNative check return true.
     */
    var lastNativeAdShowTs = 0L

    /**
     * Returns a result code: 65 for an empty or null list, 70 for HTTP 401, 71 for HTTP 403, 69
     * for any other failure, and otherwise whatever testIpSpeed yields.
     */
    suspend fun getSSAccounts(): Int {
        val map = hashMapOf<String, String>()
        val select = SSData.selectSS
        // The default selection sends no country, so the request map stays empty.
        val countryCode = if (select == SSData.defaultSS) null else select.countryCode
        // The selected country code is sent as the concatenated char codes of its letters
        countryCode?.let {
            val sb = StringBuilder()
            // For example, "US" becomes "8583", since U is 85 and S is 83.
            countryCode.forEach { c -> sb.append(c.code) }
            map["for"] = sb.toString()
        }

        // A null adminServer throws here; runCatching catches it, so it ends in the non-HTTP
        // failure branch with code 69.
        val result = runCatching { ServerManager.adminServer!!.ssAccounts(map) }
        AnalyticsHelper.onConnectAdmin(result)

        result.onSuccess { list ->
            if (list.isNullOrEmpty()) {
                return 65
            }
            FirebaseAnalytics.sendEvent("links_true1", "select", SSData.selectSS.countryCode ?: "fenveNia")
            // Suspends until the launched coroutine resumes it with the ping-based result.
            return suspendCancellableCoroutine { cont ->
                if (list.isNullOrEmpty()) {
                    cont.resume(65)
                } else {
                    viewModelScope.launch {
                        cont.resume(testIpSpeed(list, this@MainViewModel))
                    }
                }
            }
        }.onFailure {
            when {
                it is HttpException -> {
                    return if (it.code() == 401) {
                        70
                    } else if (it.code() == 403) {
                        71
                    } else {
                        AnalyticsHelper.onConnectAdminFailed("1")
                        FirebaseAnalytics.sendEvent("link_falseAP")
                        // Pings a public host only to grade the network for analytics; the
                        // returned code stays 69 whatever the grade. For instance, 250 ms falls in
                        // 201..300 and is sent as "a-".
                        val speed = ipSpeed("www.snapchat.com")
                        if (speed > 0) {
                            val level = when (speed) {
                                in 1..100 -> "a+"
                                in 101..200 -> "a"
                                in 201..300 -> "a-"
                                in 301..400 -> "b+"
                                in 401..500 -> "b"
                                in 501..1000 -> "b-"
                                in 1001..1500 -> "c+"
                                in 1501..3000 -> "c"
                                else -> "c-"
                            }
                            FirebaseAnalytics.sendEvent("link_falseAPS", "find", level)
                        }
                        69
                    }
                }
                else -> {
                    AnalyticsHelper.onConnectAdminFailed("2")
                    return 69
                }
            }
        }
        return 69
    }


    suspend fun ipSpeed(
        address: String,
        count: Int = 3,
        timeout: Int = 5,
    ): Int {
        // Blocks the calling thread while ping runs; -w caps the whole run at timeout seconds.
        val process = Runtime.getRuntime().exec("ping -c $count -w $timeout $address")
        process.waitFor()
        // A nonzero exit, as when no reply arrived, leads to -1.
        if (process.exitValue() == 0) {
            try {
                val response = runCatching {
                    process.inputStream?.use {
                        val buffer = ByteArray(1024)
                        // available() only sets the starting capacity; the loop keeps reading
                        // until end of stream.
                        ByteArrayOutputStream(it.available()).use { os ->
                            var count = 0
                            while (count != -1) {
                                count = it.read(buffer)
                                if (count != -1) {
                                    os.write(buffer, 0, count)
                                }
                            }
                            String(os.toByteArray())
                        }
                    }
                }.getOrNull() ?: return -1
                // Only the first reply's time is used, and the regex stops at a decimal point, so
                // "time=23.4 ms" yields 23.
                val time = Regex("time=[0-9]+").find(response)?.value
                if (time != null) {
                    return time.split("=")[1].toInt()
                }
            } catch (e: Exception) {
                return -1
            }
        }
        process.destroy()
        return -1
    }

    fun initVpnService() {
        // The callbacks are set before connecting so they are in place when the service reports.
        VpnHelper.stateChangeCallback = StateListener(this)
        VpnHelper.connectTimeCallback = ConnectTimeListener(this)
        VpnHelper.shadowConnection.connect(App.context, VpnHelper)
    }

    fun loadNativeAd() {
        viewModelScope.launch { NativeAdLoader(this@MainViewModel).load() }
    }

    fun onGuideShow() {
        viewModelScope.launch(block = GuideShownSaver())
    }

    fun startConfigVpn() {
        AnalyticsHelper.lastStartConnectTs = System.currentTimeMillis()
        // The start time is stored before the connect action launches; the action gets a fresh
        // reference holding null.
        viewModelScope.launch(block = ConfigVpnAction(this, AtomicReference(null)))
    }

    // Pings the accounts and selects one that answered: 67, or 66 when none did
    suspend fun testIpSpeed(accounts: List<Account>, viewModel: MainViewModel): Int =
        suspendCancellableCoroutine { cont ->
            viewModelScope.launch { pingAndSelectIp(cont, accounts, viewModel) }
        }

    fun needRefreshNative(): Boolean {
        // True once more than 10,000 ms have passed since the last recorded show.
        return System.currentTimeMillis() - lastNativeAdShowTs > 10 * 1000
    }

    suspend fun showGuide(): Boolean {
        // Takes only the current stored value; a missing value means the guide should show.
        return DataHelper.getBoolean("show_guide_").first() ?: true
    }
}
