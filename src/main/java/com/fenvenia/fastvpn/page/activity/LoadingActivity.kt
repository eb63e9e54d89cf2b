/*
 * Runs a loading screen that fills a progress bar from the view model's loadingProgress LiveData
 * while an animator runs and an ad request starts in the view model scope. When progress reaches
 * 1000, it logs the cold-start wait if MainActivity has not been launched yet, shows the loading
 * interstitial, and then finishes. After a cold start it opens MainActivity before finishing.
 * onPause and onResume keep the view model's paused flag and both animators in step with the
 * activity lifecycle.
 */
package com.fenvenia.fastvpn.page.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.fenvenia.fastvpn.ad.AdShowHelper
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.base.ActivityRecord
import com.fenvenia.fastvpn.base.BaseActivity
import com.fenvenia.fastvpn.databinding.ActivityLoadingBinding
import com.fenvenia.fastvpn.firebase.AnalyticsHelper
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.page.viewmodel.LoadingViewModel
import com.fenvenia.fastvpn.page.viewmodel.loadingViewModelRequestAd
import com.fenvenia.fastvpn.page.viewmodel.startLoadingAnimatorListener
import com.fenvenia.fastvpn.page.viewmodel.startLoadingUpdateListener
import com.fenvenia.fastvpn.utils.timeS
import kotlinx.coroutines.launch

class LoadingActivity : BaseActivity<ActivityLoadingBinding, LoadingViewModel>() {
    override fun viewModelClass() = LoadingViewModel::class.java

    override fun initView() {
    }

    override fun initData() {
        // Stored so the cold-start event below can report how long the user spent on this screen.
        AnalyticsHelper.enterLoadingTs = System.currentTimeMillis()

        viewModel.let { viewModel ->
            viewModel.loadingProgress.observe(this, Observer {
                binding.progress.progress = it

                // Only the exact value 1000 ends loading, so the interstitial and navigation run
                // once progress lands on it.
                if (it == 1000) {
                    lifecycleScope.launch {
                        // If MainActivity is not launched yet, this is a cold start, so the
                        // elapsed time since enterLoadingTs is sent.
                        if (!ActivityRecord.mainActivityLaunched) {
                            FirebaseAnalytics.sendEvent(
                                "tim_coldNow",
                                "timSec",
                                AnalyticsHelper.enterLoadingTs.timeS().toString()
                            )
                        }
                        AdShowHelper.showInterstitial(
                            this@LoadingActivity,
                            Position.LOADING,
                            if (ActivityRecord.mainActivityLaunched) "hotNow" else "coldNow"
                        ) {
                            // On a hot start MainActivity already exists, so finishing alone
                            // returns to it; a cold start must launch it first.
                            if (!ActivityRecord.mainActivityLaunched) {
                                startActivity(
                                    Intent(
                                        this@LoadingActivity,
                                        MainActivity::class.java
                                    )
                                )
                            }

                            finish()
                        }
                    }
                }
            })

            // Animates from 0 to 550 over 1500 ms with ease-in-out timing. It is kept in
            // firstAnimator so onPause and onResume can pause and resume it.
            ValueAnimator.ofInt(0, 550).apply {
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()

                addUpdateListener(startLoadingUpdateListener(viewModel))
                addListener(startLoadingAnimatorListener(viewModel))

                viewModel.firstAnimator = this
                start()
            }

            // The ad request runs in viewModelScope, which lasts as long as the view model rather
            // than this activity instance.
            viewModel.viewModelScope.launch {
                loadingViewModelRequestAd(viewModel)
            }
        }
    }

    override fun onPause() {
        viewModel.let {
            // The paused flag is set before the animators stop, so view model code can see that
            // the screen is in the background.
            it.paused = true
            it.firstAnimator?.pause()
            it.completeAnimator?.pause()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.let {
            it.paused = false
            it.firstAnimator?.resume()
            it.completeAnimator?.resume()

            // If the ad loaded while the screen was paused, no completion animator exists yet, so
            // completeLoading is called here. The null check keeps it from starting twice.
            if (it.adLoaded && it.completeAnimator == null) {
                it.completeLoading()
            }
        }
    }

    override fun needFullscreen() = true

    override fun initBinding(): ActivityLoadingBinding {
        return ActivityLoadingBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Not calling super keeps the system back action from closing this screen during loading.
     */
    override fun onBackPressed() {
        // do nothing
    }
}
