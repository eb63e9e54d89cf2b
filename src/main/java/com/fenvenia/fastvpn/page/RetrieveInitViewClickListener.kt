package com.fenvenia.fastvpn.page

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RetrieveInitViewClickListener(val activity: RetrieveActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.lifecycleScope.launch {
            retrieveInitViewCoroutine(this@RetrieveInitViewClickListener)
        }
    }
}
