/*
 * Holds a country row's view binding so its views can be set without lookups.
 */
package com.fenvenia.fastvpn.page.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.fenvenia.fastvpn.databinding.ItemCountryBinding

class CountryListViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)
