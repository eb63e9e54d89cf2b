package com.fenvenia.fastvpn.utils

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ExtensionsWithTimeoutNoCancelInlinedSuspendCancellableCoroutineLambda2(
    private val timeJob: AtomicReference<Job?>,
    private val continuation: CancellableContinuation<Any?>,
    private val context: CoroutineContext,
    val timeMillis: Long,
    private val block: suspend CoroutineScope.() -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = block(scope)
        timeJob.get()?.cancel()
        if (continuation.isCompleted.not()){
            continuation.resume(r)
        }
    }

}
