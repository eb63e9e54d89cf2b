/*
 * Groups top-level helpers shared across the app: global Gson and Logger instances, view and unit
 * utilities, random strings, elapsed seconds, and a timeout helper built on fresh IO scopes from
 * IoScope.
 */
package com.fenvenia.fastvpn.utils

import android.content.res.Resources
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import com.fenvenia.fastvpn.App
import com.google.gson.Gson
import kotlin.math.ceil
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

val gson = Gson()
val logger = Logger()
/**
 * Each call builds a new scope with its own SupervisorJob, so a failing child leaves its siblings
 * running and scopes share nothing.
 */
fun IoScope(): CoroutineScope = MyScope(SupervisorJob() + Dispatchers.IO)

fun View.corner(r:Float){
    /*轮廓　用来设置圆　*/
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null && outline != null) {
                // The outline is computed from the view's current size at each call, so resizing
                // keeps the rounding; r is in pixels.
                outline.setRoundRect(0, 0, view.width, view.height, r)
            }
        }
    }

}
/**
 * Treats the receiver as dp and converts with the system display metrics, e.g. 8 at density 2.0
 * gives 16f.
 */
fun Int.getDp():Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,this.toFloat(),
        Resources.getSystem().displayMetrics)
}


fun getString(resId: Int): String = App.context.getString(resId)
fun randomString(length: Int):String{
    val letters = "ghpasdjkqwertylzxcvbnmuiof"
    val builder = StringBuilder()
    for (i in 0 until length){
        // The index is the random number modulo the alphabet length, so it always stays in range.
        builder.append(letters[Random.nextInt(0,1000)%letters.length])
    }
    return builder.toString()
}
/**
 * Whole seconds since this millisecond timestamp, rounded up: 1500 ms ago gives 2.
 */
fun Long.timeS() = ceil((System.currentTimeMillis() - this) / 1000f).toInt()

// Runs block within timeMillis; on timeout returns null and leaves block running instead of cancelling it
suspend fun withTimeoutNoCancel(timeMillis: Long, block: suspend CoroutineScope.() -> Any?): Any? {
    val context = coroutineContext
    return suspendCancellableCoroutine { continuation ->
        val timeJob = AtomicReference<Job?>()
        // The timer job is stored before the block coroutine launches, so that coroutine receives
        // a reference already holding it.
        timeJob.set(IoScope().launch(block = WithTimeoutNoCancelTimeout(continuation, context, timeMillis, block)))
        IoScope().launch(block = WithTimeoutNoCancelBlock(timeJob, continuation, context, timeMillis, block))
    }
}
