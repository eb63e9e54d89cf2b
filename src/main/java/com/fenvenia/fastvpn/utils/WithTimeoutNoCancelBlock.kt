/*
 * Runs the block half of a timeout that leaves its work running: the block always runs to its end,
 * then the timer job is cancelled and the shared continuation is resumed with the block's result,
 * unless the timer has already resumed it with null.
 */
package com.fenvenia.fastvpn.utils

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class WithTimeoutNoCancelBlock(
    private val timeJob: AtomicReference<Job?>,
    private val continuation: CancellableContinuation<Any?>,
    private val context: CoroutineContext,
    val timeMillis: Long,
    private val block: suspend CoroutineScope.() -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the block's exception goes to the caller, as its result does
        val result = runCatching { block(scope) }
        timeJob.get()?.cancel()
        synchronized(continuation) {
            if (continuation.isCompleted.not()){
                continuation.resumeWith(result)
            }
        }
    }

}
