/*
 * Builds the screen shown after a VPN connect or disconnect, choosing texts, visibility and
 * analytics event names from VpnHelper.isConnected. Once resumed, it waits for any running
 * result-ad request, then shows a native ad at the RESULT position. Server host, country and city
 * come from the selected profile. After a disconnect it also shows the session time and a random
 * "beat users" percentage.
 */
package com.fenvenia.fastvpn.page.result

import android.graphics.Color
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.fenvenia.fastvpn.R
import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.ad.AdShowHelper
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.base.BaseActivity
import com.fenvenia.fastvpn.databinding.ActivityResultBinding
import com.fenvenia.fastvpn.databinding.LayoutAdmobNativeAdBinding
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.utils.corner
import com.fenvenia.fastvpn.utils.getDp

import kotlin.random.Random

class ResultActivity : BaseActivity<ActivityResultBinding, ResultViewModel>() {
    override fun statusBarColor(): Int {
        return Color.parseColor("#112D4C")
    }

    override fun viewModelClass(): Class<ResultViewModel> {
        return ResultViewModel::class.java
    }

    override fun initBinding(): ActivityResultBinding {
        return ActivityResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        if (VpnHelper.isConnected){
            FirebaseAnalytics.sendEvent("rPage_links")
        }else{
            FirebaseAnalytics.sendEvent("rPage_unlinks")
        }
        // launchWhenResumed suspends this block while the activity is not resumed, so the ad is
        // shown only while the screen is visible.
        lifecycleScope.launchWhenResumed {
            val job = AdManager.requestResultAd()
            // A null job or one that has already finished skips the wait, and the ad is shown
            // straight away.
            if (job?.isActive == true){
                job.join()
            }
            // The event name passed here matches the one logged above for the same connection
            // state.
            AdShowHelper.showNativeAd(this@ResultActivity,binding.adContainer, LayoutAdmobNativeAdBinding.inflate(layoutInflater,binding.adContainer,false),
                Position.RESULT,if (VpnHelper.isConnected) "rPage_links" else "rPage_unlinks"){

            }
        }
    }

    override fun initView() {
        binding.close.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.resultContainer.corner(10.getDp())
        binding.resultTv.text =
            getString(if (VpnHelper.isConnected) R.string.result_connected else R.string.result_disconnect)
        // The time row and the "beat users" row appear only when disconnected, because only then
        // is a finished session time available.
        binding.itemTime.visibility = if (VpnHelper.isConnected) View.GONE else View.VISIBLE
        binding.beatUser.visibility = if (!VpnHelper.isConnected) View.VISIBLE else View.GONE

        // With no selected profile, these three fields keep their layout text.
        VpnHelper.selectProfile?.let {
            binding.resultIp.text = it.host
            binding.resultCountry.text = it.country + "-" + it.countryNo
            binding.resultCity.text = it.city
        }

        if (!VpnHelper.isConnected) {
            binding.resultTime.text = VpnHelper.getConnectedTime()
            // The threshold is 300 seconds, and nextInt excludes its upper bound: a 120-second
            // session gives 20–59%, and a 600-second session gives 60–89%.
            binding.beatUserTv.text = if (VpnHelper.connectedTimeS < 5 * 60) {
                "Beat ${Random(System.currentTimeMillis()).nextInt(20, 60)}% of users"
            } else {
                "Beat ${Random(System.currentTimeMillis()).nextInt(60, 90)}% of users"
            }
        }
    }
}
