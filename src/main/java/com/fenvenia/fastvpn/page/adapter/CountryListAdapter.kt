/*
 * Binds each entry of the shared SSData.ssList to a country card, where only the row at
 * currentPosition can show a connected state. Callers set currentPosition, currentState and
 * currentTime, then rebind rows for changes to appear.
 */
package com.fenvenia.fastvpn.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.databinding.ItemCountryBinding
import com.fenvenia.fastvpn.page.viewholder.CountryListViewHolder
import com.fenvenia.fastvpn.widget.CloudCardView

class CountryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemEvent: ((view: CloudCardView, position: Int) -> Unit)? = null

    var canClick = true
    var currentPosition = 0
    // 81: disconnected, 82: connected
    var currentState = 81
    /**
     * Applied only when currentState is 82. When null, setConnectedTime is not called.
     */
    var currentTime: String? = null

    override fun getItemCount(): Int {
        return SSData.ssList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates CountryListViewHolder.
        holder as CountryListViewHolder
        val item = SSData.ssList[position]
        holder.binding.card.apply {
            imageRes = item.imageResId
            iconRes = item.iconResId
            country = item.countryName ?: ""
            city = item.city?.cityName ?: ""
            // For example, with currentPosition 2 and currentState 82, row 2 shows connected while
            // every other row is set disconnected.
            if (position == currentPosition) {
                when (currentState) {
                    82 -> {
                        setConnected()
                        currentTime?.let { setConnectedTime(it) }
                    }
                    81 -> setDisconnect()
                }
            } else {
                setDisconnect()
            }
            // Both actions get the same row, card, item and adapter, differing only in the leading
            // code 0 or 1.
            onConnectClick = CountryItemClickAction(0, position, this, item, this@CountryListAdapter)
            onProgressEnd = CountryItemClickAction(1, position, this, item, this@CountryListAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = CountryListViewHolder(
            ItemCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        return holder
    }
}
