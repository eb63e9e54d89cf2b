/*
 * Each property setter writes straight into the inflated binding, so an assignment updates the
 * view at once. The connect button and the connected panel both forward clicks to onConnectClick,
 * and setConnected and setDisconnect switch which of the two is visible.
 */
package com.fenvenia.fastvpn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenvenia.fastvpn.R
import com.fenvenia.fastvpn.databinding.ViewCloudCardBinding

/**
 * A server card: image, flag, country and city, with a connect button that shows the connecting progress
 * and a connected panel with the connection time.
 */
class CloudCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = ViewCloudCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at click time, so a handler assigned after construction still receives clicks from the
     * listeners set in init.
     */
    var onConnectClick: () -> Unit = NoOpAction.INSTANCE0
    var onProgressEnd: () -> Unit = NoOpAction.INSTANCE1

    /**
     * 0 is only the initial value and does not run the setter, so no image is set until the first
     * assignment.
     */
    var imageRes = 0
        set(value) {
            field = value
            binding.imgIv.setImageResource(value)
        }

    var iconRes = 0
        set(value) {
            field = value
            binding.countryIv.setImageResource(value)
        }

    var country = ""
        set(value) {
            field = value
            binding.countryTv.text = value
        }

    var city = ""
        set(value) {
            field = value
            binding.cityTv.text = value
        }

    init {
        binding.progressText.setOnClickListener { onConnectClick() }
        binding.connectedCl.setOnClickListener { onConnectClick() }
    }

    fun setConnected() {
        binding.progressText.stopProgress()
        binding.progressText.visibility = View.GONE
        binding.connectedCl.visibility = View.VISIBLE
    }

    /**
     * Resets text, color, enabled state and visibility, so the card returns to the connect state
     * whatever its previous state was.
     */
    fun setDisconnect() {
        binding.progressText.stopProgress()
        binding.progressText.setText(R.string.connect)
        binding.progressText.setTextColor(context.getColor(R.color.white))
        binding.progressText.isEnabled = true
        binding.progressText.visibility = View.VISIBLE
        binding.connectedCl.visibility = View.GONE
    }

    fun setConnectedTime(time: String) {
        binding.connectedTimeTv.text = time
    }

    // The connecting progress runs to its end, then the card reports it and calls back
    fun completeConnecting(callback: () -> Unit) {
        // The progress-end callback runs before the given callback, so its effects are already in
        // place when the caller's callback runs.
        onProgressEnd()
        callback()
    }
}
