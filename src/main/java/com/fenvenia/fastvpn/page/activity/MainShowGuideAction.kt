/*
 * Starts a connect from the guide by taking the first list row's card and asking VpnService for
 * permission.
 */
package com.fenvenia.fastvpn.page.activity

import android.net.VpnService
import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.firebase.AnalyticsHelper
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.page.viewholder.CountryListViewHolder

class MainShowGuideAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Assumes the list has a first child holding a CountryListViewHolder; otherwise the cast
        // throws.
        val vh = activity.binding.recyclerView.let {
            it.getChildViewHolder(it.getChildAt(0)) as CountryListViewHolder
        }

        activity.currentCard = vh.binding.card

        // 点击了connect 按钮
        AnalyticsHelper.onClickConnect()

        // Returns an intent when the user still has to grant VPN permission, and null when it is
        // already granted.
        val intent = VpnService.prepare(activity)

        if (intent != null) {
            FirebaseAnalytics.sendEvent("vAppear")
            VpnHelper.showingVpnPermission = true
            activity.vpnPermission.launch(intent, null)
        }

        // The intent is not changed above, so only one of the two branches runs.
        if (intent == null) {
            activity.hideGuide()
            activity.startConnecting()
        }
    }
}
