/*
 * Thin wrapper writing to Logcat at info (log) or debug (d) level.
 */
package com.fenvenia.fastvpn.utils

import android.util.Log

class Logger {
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
