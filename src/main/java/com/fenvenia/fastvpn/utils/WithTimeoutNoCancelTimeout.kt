/*
 * The timer half: after timeMillis it resumes the shared continuation with null if the block has
 * not finished, while the block itself keeps running.
 */
package com.fenvenia.fastvpn.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WithTimeoutNoCancelTimeout(private val continuation: CancellableContinuation<Any?>,
                     private val context: CoroutineContext, val timeMillis: Long,
                     private val block: suspend CoroutineScope.() -> Any?
): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling this job during the delay skips the resume below.
        delay(timeMillis)
        // the check and the resume are one step against the block's resume on another thread
        synchronized(continuation) {
            if (continuation.isCompleted.not()){
                continuation.resume(null)
            }
        }
    }
}
