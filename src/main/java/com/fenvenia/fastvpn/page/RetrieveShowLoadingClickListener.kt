package com.fenvenia.fastvpn.page

import android.view.View

object RetrieveShowLoadingClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // do nothing
    }
}
