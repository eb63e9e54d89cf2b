/*
 * Pings every account host concurrently, then picks one host that answered at random and reports
 * the outcome through the given continuation. pingAllIps launches an AccountsPinger job that fills
 * a shared array with one slot per account. The enclosing coroutineScope waits for that job, so
 * the array is read only afterwards. On success the chosen account becomes VpnHelper.selectProfile
 * and is saved as a Profile whose id goes to DataStore, and the continuation resumes with 67; with
 * no answer it resumes with 66.
 */
package com.fenvenia.fastvpn.page.viewmodel

import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.data.bean.Account
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.utils.logger
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.random.Random

/**
 * 说明: ping多个ip，并且随机选择一个
 */
suspend fun pingAndSelectIp(continuation: CancellableContinuation<Int>, accounts: List<Account>, viewModel: MainViewModel) {
    val pingTimes = arrayOfNulls<Int>(accounts.size)

    // coroutineScope suspends until the launched pinger job completes, so no slot is read while it
    // is still being written.
    coroutineScope {
        pingAllIps(pingTimes, accounts, viewModel)
    }

    // indices of the accounts whose host answered
    val answeredIndices = pingTimes.indices.filter { index ->
        val element = pingTimes[index]
        // A slot left null and a negative time both count as not answered.
        element != null && element >= 0
    }

    val selectIndex =
        if (answeredIndices.isEmpty()) {
            -1
        } else {
            // Picks uniformly among the answering indices: with answers at indices 0 and 3,
            // nextInt(0, 2) yields 0 or 1, which selects account 0 or 3.
            answeredIndices[Random(System.currentTimeMillis()).nextInt(0, answeredIndices.size)]
        }

    if (selectIndex == -1) {
        // 没有ping通的ip
        logger.log("FenveNiaPing",  "ping failed, no available ip")
        continuation.resume(66)
    } else {
        FirebaseAnalytics.sendEvent("links_true2", "select", SSData.selectSS.countryCode ?: "fenveNia")
        logger.log("FenveNiaPing", "ping success, select ip ${accounts[selectIndex].host}")
        val account = accounts[selectIndex]
        account.setRandomNo()
        VpnHelper.selectProfile = account

        val profile = Profile().apply {
            name = account.country + " - " + account.city
            host = account.host
            password = account.password
            remotePort = account.port
            method = account.encrypt
            id = 0
        }

        // The profile is built with id 0, and DataStore stores the id of the profile that
        // createProfile returns.
        val profileId = ProfileManager.createProfile(profile).id
        DataStore.profileId = profileId
        continuation.resume(67)
    }
}

// Pings every account host in parallel, each time into the slot of its account (-1 when it did not answer)
fun CoroutineScope.pingAllIps(pingTimes: Array<Int?>, accounts: List<Account>, viewModel: MainViewModel) {
    launch(block = AccountsPinger(viewModel, accounts, pingTimes))
}
