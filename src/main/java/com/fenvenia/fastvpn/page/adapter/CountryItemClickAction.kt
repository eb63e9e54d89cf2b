/*
 * Acts as a row click handler run as a no-argument function: it may set the adapter's current
 * position and the shared SSData selection, then reports an event code through the adapter's
 * optional onItemEvent callback.
 */
package com.fenvenia.fastvpn.page.adapter

import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.data.bean.SS
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.widget.CloudCardView

class CountryItemClickAction(private val id: Int, private val position: Int, private val view: CloudCardView, private val ss: SS, private val adapter: CountryListAdapter) : () -> Unit {
    // id 0 selects the clicked server and reports event 49; id 1 only reports event 50
    override fun invoke() {
        when (id) {
            0 -> {
                // Proceeds only when the clicked server is already selected or the VPN is
                // disconnected, and then only if the adapter's canClick is true.
                if (SSData.selectSS == ss || !VpnHelper.isConnected) {
                    if (adapter.canClick) {
                        adapter.currentPosition = position
                        SSData.selectSS = ss
                        adapter.onItemEvent?.invoke(view, 49)
                    }
                }

                return
            }
            1 -> {
                adapter.onItemEvent?.invoke(view, 50)
                return
            }
            else -> throw NullPointerException()
        }
    }
}
