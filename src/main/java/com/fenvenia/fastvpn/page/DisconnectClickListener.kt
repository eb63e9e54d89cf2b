/*
 * On click, starts the disconnect flow in the activity's lifecycle scope, so the flow is cancelled
 * if the activity is destroyed.
 */
package com.fenvenia.fastvpn.page

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DisconnectClickListener(val activity: RetrieveActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.lifecycleScope.launch {
            runDisconnectFlow(this@DisconnectClickListener)
        }
    }
}
