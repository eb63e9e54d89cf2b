package com.fenvenia.fastvpn.page.adapter

import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.data.bean.SS
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.widget.CloudCardView

class CountryItemClickAction(private val id: Int, private val position: Int, private val view: Any?, private val ss: Any?, private val adapter: Any?, private val extra: Any?) : () -> Unit {
    // id 0 selects the clicked server and reports event 49; id 1 only reports event 50
    override fun invoke() {
        when (id) {
            0 -> {
                if (SSData.selectSS == ss as SS? || !VpnHelper.isConnected) {
                    val adapter = adapter as CountryListAdapter
                    if (adapter.canClick) {
                        adapter.currentPosition = position
                        SSData.selectSS = ss as SS
                        adapter.onItemEvent?.invoke(view as CloudCardView, 49)
                    }
                }

                return
            }
            1 -> {
                (adapter as CountryListAdapter).onItemEvent?.invoke(view as CloudCardView, 50)
                return
            }
            else -> throw NullPointerException()
        }
    }
}
