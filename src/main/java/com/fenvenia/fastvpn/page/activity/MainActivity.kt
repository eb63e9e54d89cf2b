/*
 * Shows a horizontal, snapping list of server cards with an "index/total" indicator, and runs the
 * VPN connect flow when a card is tapped. A tap with event 49 opens RetrieveActivity when already
 * connected; otherwise it gets VPN permission through VpnService.prepare and then calls
 * startConnecting, which locks the list and asks the view model to configure the VPN. Results
 * arrive through codeObserver (numeric codes) and stateObserver (service states), which reset the
 * tapped card and unlock the list. listCanScroll and adapter.canClick are the shared flags that
 * gate interaction during a connection attempt and during the first-run guide.
 */
package com.fenvenia.fastvpn.page.activity

import android.content.Intent
import android.graphics.Color
import android.net.VpnService
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.fenvenia.fastvpn.R
import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.ad.AdShowHelper
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.base.BaseActivity
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.databinding.ActivityMainBinding
import com.fenvenia.fastvpn.firebase.AnalyticsHelper
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.page.RetrieveActivity
import com.fenvenia.fastvpn.page.adapter.CountryListAdapter
import com.fenvenia.fastvpn.page.viewmodel.MainViewModel
import com.fenvenia.fastvpn.widget.CloudCardView
import com.github.shadowsocks.bg.BaseService

import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun statusBarColor(): Int {
        return Color.parseColor("#112D4C")
    }

    /**
     * Registered as a field, so it exists before the activity starts, as the Activity Result API
     * requires. Both outcomes clear showingVpnPermission; only RESULT_OK closes the guide and
     * starts connecting.
     */
    val vpnPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            VpnHelper.showingVpnPermission = false
            if (it.resultCode == RESULT_OK) {
                hideGuide()
                FirebaseAnalytics.sendEvent("vAllow")
                startConnecting()
            } else {
                FirebaseAnalytics.sendEvent("vNotAllow")
                Toast.makeText(this, getString(R.string.vpn_permission_denied), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * The list and the observers share this adapter: they write currentTime, currentState and
     * canClick on it.
     */
    val adapter = CountryListAdapter()


    /**
     * Colours the "index/" prefix white and leaves the total in the view's own colour. For
     * example, index 3 with 12 servers gives full "3/12" and selected "3/", so start 0 and end 2.
     * Because full always begins with selected, start is always 0.
     */
    private fun updateSelectIndex(selectedIndex: Int) {
        val full = "$selectedIndex/${SSData.ssList.size}"
        val selected = "$selectedIndex/"
        val start = full.indexOf(selected, 0)
        val end = start + selected.length
        SpannableString(full).also {
            it.setSpan(
                ForegroundColorSpan(Color.WHITE),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.apply {
            binding.indicatorTv.text = this
        }
    }


    override fun initBinding(): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)


    /**
     * stateData and codeData use observeForever, so they keep firing while the activity is
     * stopped, until onDestroy removes them. connectTimeData and nativeAdLoadData are tied to the
     * lifecycle. Each connect-time update redraws the whole list.
     */
    override fun initData() {
        viewModel.initVpnService()
        viewModel.stateData.observeForever(stateObserver)
        viewModel.codeData.observeForever(codeObserver)
        viewModel.connectTimeData.observe(this) {
            adapter.currentTime = it
            adapter.notifyDataSetChanged()
        }
        viewModel.nativeAdLoadData.observe(this, MainInitDataObserver(this))
        // The guide appears only once the activity is resumed, showGuide() is true and at least
        // one server is loaded. It is filled from the first server, scrolling is locked, and its
        // connect button runs MainShowGuideAction.
        lifecycleScope.launchWhenResumed {
            if (viewModel.showGuide()) {
                if (SSData.ssList.isNotEmpty()) {
                    binding.guideCover.visibility = View.VISIBLE
                    binding.guideCard.visibility = View.VISIBLE
                    binding.guideCard.binding.guideAnim.apply {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                    listCanScroll = false
                    SSData.ssList[0].let {
                        binding.guideCard.imageRes = it.imageResId
                        binding.guideCard.iconRes = it.iconResId
                        binding.guideCard.country = it.countryName ?: ""
                        binding.guideCard.city = it.city?.cityName ?: ""
                        binding.guideCard.onConnectClick = MainShowGuideAction(this@MainActivity)
                    }
                }
            }
        }
    }

    /**
     * canScrollHorizontally reads listCanScroll on every scroll check, so flipping the flag takes
     * effect at once without replacing the layout manager.
     */
    override fun initView() {
        binding.recyclerView.layoutManager = object : LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        ) {
            override fun canScrollHorizontally(): Boolean {
                return listCanScroll
            }
        }
        binding.recyclerView.adapter = adapter
        // The snap helper settles flings on a single card, so a fully visible item usually exists
        // for the scroll listener below.
        LinearSnapHelper().also {
            it.attachToRecyclerView(binding.recyclerView)
        }
        // item event 49 asks to connect, 50 marks the list state
        adapter.onItemEvent = { view, code ->
            when (code) {
                50 -> adapter.currentState = 82
                49 -> {
                    // The tapped card is kept so that startConnecting and both observers can
                    // update it later.
                    currentCard = view
                    if (VpnHelper.isConnected) startActivity(
                        Intent(this, RetrieveActivity::class.java)
                    ) else {
                        AnalyticsHelper.onClickConnect()
                        // prepare returns null when permission is already granted, so connecting
                        // starts at once. Otherwise the system dialog opens and connecting
                        // continues from vpnPermission's callback.
                        val intent = VpnService.prepare(this)
                        if (intent != null) {
                            FirebaseAnalytics.sendEvent("vAppear")
                            VpnHelper.showingVpnPermission = true
                            vpnPermission.launch(intent)
                        }
                        if (intent == null) {
                            startConnecting()
                        }
                    }
                }
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // This returns -1 while no card is fully visible, and then the indicator is left
                // unchanged. Otherwise position 0 shows as "1/N".
                val pos = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (pos > -1) {
                    updateSelectIndex(pos + 1)
                }
            }
        })
        binding.adContainer.bringToFront()
    }


    /**
     * Back sends the task to the background instead of finishing, so the activity and its
     * forever-observers stay alive.
     */
    override fun onBackPressed() {
        moveTaskToBack(false)
    }


    override fun onDestroy() {
        // postValue delivers on the main thread later, after codeObserver has already been removed
        // here, so this activity never handles the -100.
        viewModel.codeData.postValue(-100)
        viewModel.codeData.removeObserver(codeObserver)
        viewModel.stateData.removeObserver(stateObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Only a list load that is still running is awaited; after it finishes, the list is
            // refreshed and the indicator resets to 1. An already finished or null load does
            // nothing here.
            SSData.getSSList()?.also {
                if (it.isActive) {
                    it.join()
                    adapter.notifyDataSetChanged()
                    updateSelectIndex(1)
                }
            }
        }

        // Ads are preloaded and a native ad is requested on every resume.
        AdManager.preLoad(true)
        viewModel.loadNativeAd()
    }
    override fun onStart() {
        super.onStart()
        // Each skip flag suppresses exactly one event and then resets, so the next start sends it
        // again.
        if (AnalyticsHelper.skipHomePageEvent) AnalyticsHelper.skipHomePageEvent = false
        else FirebaseAnalytics.sendEvent("frontPage")
        if (viewModel.needRefreshNative()) {
            if (AnalyticsHelper.skipHomeNeedRefreshEvent) AnalyticsHelper.skipHomeNeedRefreshEvent =
                false
            else FirebaseAnalytics.sendEvent("frontPage2")
        }
    }

    /**
     * Called when permission is granted, so the guide closes as the first connection begins; the
     * view model is told the guide was shown.
     */
    fun hideGuide() {
        binding.guideCard.visibility = View.GONE
        binding.guideCover.visibility = View.GONE
        viewModel.onGuideShow()
    }

    /**
     * Sets isConnecting before touching the card. If no card was tapped, only the flags and the
     * VPN setup run. Scrolling and clicks stay locked until codeObserver unlocks them.
     */
    fun startConnecting() {
        VpnHelper.isConnecting = true
        currentCard?.also { card ->
            card.binding.progressText.apply {
                text = getString(R.string.connecting)
                setTextColor(Color.parseColor("#191919"))
                startProgress()
                isEnabled = false
            }
            card.invalidate()
        }
        viewModel.startConfigVpn()
        listCanScroll = false
        adapter.canClick = false
    }

    var currentCard: CloudCardView? = null

    /**
     * Codes 64–66 and 68–71 count as failures: they reset the card, set adapter state 81, unlock
     * the list and clear isConnecting, and every failure except 64 also shows the CONNECT
     * interstitial. Code 67 only finishes the card's connecting animation, leaving the list
     * locked. Any other code unlocks without touching the card.
     */
    val codeObserver = Observer<Int> {
        when (it) {
            65, 66, 68, 69 -> {
                Toast.makeText(
                    this,
                    "Connect failed, please try again!",
                    Toast.LENGTH_SHORT
                ).show()
                AdShowHelper.showInterstitial(this, Position.CONNECT, "links") {}
                currentCard?.setDisconnect()
                adapter.currentState = 81
                listCanScroll = true
                adapter.canClick = true
                VpnHelper.isConnecting = false
            }
            70 -> {
                Toast.makeText(
                    this,
                    "Connect failed, please try again!",
                    Toast.LENGTH_SHORT
                ).show()
                AdShowHelper.showInterstitial(this, Position.CONNECT, "links") { }
                currentCard?.setDisconnect()
                adapter.currentState = 81
                listCanScroll = true
                adapter.canClick = true
                VpnHelper.isConnecting = false
            }
            71 -> {
                Toast.makeText(
                    this,
                    "Connect failed, please try again!",
                    Toast.LENGTH_SHORT
                ).show()
                AdShowHelper.showInterstitial(this, Position.CONNECT, "links") { }
                currentCard?.setDisconnect()
                adapter.currentState = 81
                listCanScroll = true
                adapter.canClick = true
                VpnHelper.isConnecting = false
            }
            64 -> {
                Toast.makeText(this, "No available network, connect failed!", Toast.LENGTH_SHORT)
                    .show()
                currentCard?.setDisconnect()
                adapter.currentState = 81
                listCanScroll = true
                adapter.canClick = true
                VpnHelper.isConnecting = false
            }
            67 -> {
                currentCard?.also {
                    it.completeConnecting(MainOnCodeCallbackAction(this))
                    it.binding.progressText.stopProgress()
                    it.invalidate()
                }
            }
            else -> {
                listCanScroll = true
                adapter.canClick = true
                VpnHelper.isConnecting = false
            }
        }
    }


    /**
     * Stopped resets the card and adapter state but leaves the scroll and click flags as they are.
     * Connected shows the CONNECT interstitial, with MainStateChangedAction as its completion.
     */
    val stateObserver = Observer<BaseService.State> {
        when (it) {
            BaseService.State.Stopped -> {
                currentCard?.setDisconnect()
                adapter.currentState = 81
            }
            BaseService.State.Connected -> {
                AdShowHelper.showInterstitial(this, Position.CONNECT, "links", MainStateChangedAction(this))
            }
            else -> {}
        }
    }
    /**
     * The layout manager reads this flag on every scroll check. The guide and startConnecting set
     * it to false; failure codes and other codes set it back to true.
     */
    var listCanScroll = true


}
