/*
 * Starts one IO child coroutine per account to ping its host through the view model. invoke
 * returns once the jobs are launched, so a caller must wait on the scope before reading complete
 * results.
 */
package com.fenvenia.fastvpn.page.viewmodel

import com.fenvenia.fastvpn.data.bean.Account
import com.fenvenia.fastvpn.utils.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountsPinger(
    val viewModel: MainViewModel,
    val accounts: List<Account>,
    val resultArray: Array<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ping every account in parallel; each result goes to the slot of its account
        for (i in 0 until accounts.size) {
            scope.launch(Dispatchers.IO) {
                val host = accounts[i].host
                logger.log("FenveNiaPing", "start ping $host")
                val ping = viewModel.ipSpeed(host, 1, 2)
                // The array needs at least accounts.size slots, or this write throws.
                resultArray[i] = ping
                logger.log("FenveNiaPing", "end ping $host, time=$ping")
            }
        }
    }
}
