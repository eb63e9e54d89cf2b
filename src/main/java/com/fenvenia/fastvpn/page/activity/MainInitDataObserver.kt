/*
 * Observes a Boolean and, for each true value, launches a coroutine in the activity's lifecycle
 * scope that shows a native ad for the home position in the activity's ad container. False values
 * do nothing.
 */
package com.fenvenia.fastvpn.page.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fenvenia.fastvpn.ad.AdShowHelper
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.databinding.LayoutAdmobNativeAdBinding
import kotlinx.coroutines.launch

class MainInitDataObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.lifecycleScope.launch {
                AdShowHelper.showNativeAd(
                    activity,
                    activity.binding.adContainer,
                    LayoutAdmobNativeAdBinding.inflate(
                        activity.layoutInflater,
                        activity.binding.adContainer,
                        false
                    ),
                    Position.HOME,
                    "frontPage"
                ) {
                    // Trailing lambda given to showNativeAd; it stores the current time in
                    // milliseconds in the view model.
                    activity.viewModel.lastNativeAdShowTs = System.currentTimeMillis()
                }
            }
        }
    }
}
