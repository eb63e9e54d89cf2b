/*
 * Paints a light-blue bar behind the text whose width follows progress. startProgress animates it
 * from 0 to 0.9 over 10 s, and stopProgress cancels it and clears the bar.
 */
package com.fenvenia.fastvpn.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button that fills itself from the left while a connection is being made.
 */
class ProgressTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val paint = Paint().apply { color = Color.parseColor("#8CE3FF") }
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun startProgress() {
        animator?.cancel()
        // Stops at 0.9, so the bar never fills completely by itself; the old animator is cancelled
        // first so two never write progress at once.
        animator = ValueAnimator.ofFloat(0f, 0.9f).apply {
            duration = 10_000
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopProgress() {
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn before super.onDraw so the text stays on top; for example, width 300 at progress
        // 0.5 fills 150 px.
        if (progress > 0f) canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
        super.onDraw(canvas)
    }
}
