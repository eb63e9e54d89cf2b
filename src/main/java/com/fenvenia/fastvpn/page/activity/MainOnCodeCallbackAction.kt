/*
 * Marks a connection as done: it unlocks list scrolling, clears the connecting flag and starts the
 * service through Core.
 */
package com.fenvenia.fastvpn.page.activity

import androidx.lifecycle.lifecycleScope
import com.fenvenia.fastvpn.VpnHelper
import com.github.shadowsocks.Core
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainOnCodeCallbackAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // 连接成功了，切换一下状态
        activity.listCanScroll = true
        VpnHelper.isConnecting = false

        Core.startService()

        activity.lifecycleScope.launch {
            // Clicks are enabled again 500 ms later, inside the lifecycle scope.
            delay(500)
            activity.adapter.canClick = true
        }
    }
}
