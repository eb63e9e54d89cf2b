/*
 * Wraps a supplied coroutine context as a CoroutineScope for launching coroutines.
 */
package com.fenvenia.fastvpn.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class MyScope(val context: CoroutineContext) : CoroutineScope{

    /**
     * Every read returns the constructor's context unchanged.
     */
    override val coroutineContext: CoroutineContext
        get() = context


}
