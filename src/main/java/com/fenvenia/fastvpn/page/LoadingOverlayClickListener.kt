/*
 * Accepts clicks and does nothing with them; the single shared instance serves every view it is
 * set on.
 */
package com.fenvenia.fastvpn.page

import android.view.View

object LoadingOverlayClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // do nothing
    }
}
