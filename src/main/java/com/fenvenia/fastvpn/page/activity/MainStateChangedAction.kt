/*
 * Opens ResultActivity from the main activity, with no extras.
 */
package com.fenvenia.fastvpn.page.activity

import android.content.Intent
import com.fenvenia.fastvpn.page.result.ResultActivity

class MainStateChangedAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // 跳到 result 去
        activity.startActivity(Intent(activity, ResultActivity::class.java))
    }

}
