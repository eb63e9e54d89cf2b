/*
 * Drives a loading bar from 0 to 1000 in two steps. firstAnimator, when set, needs
 * startLoadingAnimatorListener attached, so that its end clears it. loadingViewModelRequestAd sets
 * adLoaded once the loading ad request is done. Each of these paths calls completeLoading, so
 * whichever finishes last starts the 300 ms run to 1000.
 */
package com.fenvenia.fastvpn.page.viewmodel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.ad.data.Position

class LoadingViewModel : ViewModel() {
    // progress bar value, 0..1000
    val loadingProgress = MutableLiveData<Int>()
    var firstAnimator: ValueAnimator? = null
    var completeAnimator: ValueAnimator? = null
    var paused = false
    var adLoaded = false

    // Runs the bar to 1000 once the first animation is over and the loading ad was requested
    fun completeLoading() {
        // Returns while paused, while the first animation runs, or once completion has started, so
        // the final run starts at most once; a call refused for paused is not retried here.
        if (paused || firstAnimator != null || completeAnimator != null) return
        completeAnimator = ValueAnimator.ofInt(loadingProgress.value ?: 0, 1000).apply {
            duration = 300
            addUpdateListener(startLoadingUpdateListener(this@LoadingViewModel))
            start()
        }
    }
}

fun startLoadingUpdateListener(viewModel: LoadingViewModel) = ValueAnimator.AnimatorUpdateListener {
    viewModel.loadingProgress.value = it.animatedValue as Int
}

fun startLoadingAnimatorListener(viewModel: LoadingViewModel) = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        viewModel.firstAnimator = null
        if (viewModel.adLoaded) viewModel.completeLoading()
    }
}

suspend fun loadingViewModelRequestAd(viewModel: LoadingViewModel) {
    AdManager.requestAd(Position.LOADING)?.join()
    viewModel.adLoaded = true
    viewModel.completeLoading()
}
