/*
 * Confirmation screen shown before disconnecting. It logs its display, loads and shows a native ad
 * once resumed, and wires three buttons. Back and later both go through the back dispatcher.
 * Disconnect hands off to DisconnectClickListener, which drives disconnectFlow; that flow sets and
 * cancels loadingAnimator on this activity.
 */
package com.fenvenia.fastvpn.page

import android.animation.Animator
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.ad.AdShowHelper
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.base.BaseActivity
import com.fenvenia.fastvpn.base.EmptyViewModel
import com.fenvenia.fastvpn.databinding.ActivityRetrieveBinding
import com.fenvenia.fastvpn.databinding.LayoutAdmobNativeAdBinding
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.utils.corner
import com.fenvenia.fastvpn.utils.getDp

class RetrieveActivity : BaseActivity<ActivityRetrieveBinding, EmptyViewModel>() {

    /**
     * Set by disconnectFlow for the overlay spinner and cancelled by it once its parallel work
     * completes.
     */
    var loadingAnimator: Animator? = null

    override fun viewModelClass(): Class<EmptyViewModel> = EmptyViewModel::class.java

    override fun statusBarColor(): Int = Color.parseColor("#112D4C")

    override fun initData() {
        FirebaseAnalytics.sendEvent("stayPage")
        // launchWhenResumed suspends this block while the activity is below RESUMED, so the ad is
        // added only while the screen is resumed.
        lifecycleScope.launchWhenResumed{
            // Lets a still-running result-ad request finish before showing; a null or completed
            // job skips the wait.
            AdManager.requestResultAd()?.takeIf { it.isActive }?.join()
            AdShowHelper.showNativeAd(this@RetrieveActivity, binding.adContainer, LayoutAdmobNativeAdBinding.inflate(
                layoutInflater,
                binding.adContainer,
                false
            ), Position.RESULT, "stayPage") {}
        }
    }

    override fun initView() {
        binding.back.setOnClickListener{
            onBackPressedDispatcher.onBackPressed()
        }
        binding.later.corner(18.getDp())
        binding.disconnect.corner(18.getDp())

        binding.later.setOnClickListener {
            FirebaseAnalytics.sendEvent("stayPage_back")
            // Logs the choice to stay, then leaves the same way as the back arrow.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.disconnect.setOnClickListener(DisconnectClickListener(this))
    }

    override fun initBinding(): ActivityRetrieveBinding {
        return ActivityRetrieveBinding.inflate(layoutInflater)
    }

}
