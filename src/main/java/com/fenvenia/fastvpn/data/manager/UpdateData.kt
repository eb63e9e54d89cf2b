/*
 * Launches UpgradeFetcher, given this instance, as a coroutine on IoScope; instance is the shared
 * one.
 */
package com.fenvenia.fastvpn.data.manager

import com.fenvenia.fastvpn.utils.IoScope
import kotlinx.coroutines.launch

class UpdateData {

    fun getUpgrade() = IoScope().launch(block = UpgradeFetcher(this))

    companion object {
        val instance = UpdateData()
    }
}
