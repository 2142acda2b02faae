/*
 * Sends debug and error messages to Android's log under one tag. e(Throwable) also logs the stack
 * trace.
 */
package com.solrerio

import android.util.Log

private const val TAG = "Riiirexp"

/** Logs [message] at debug level. */
fun log(message: String) {
    Log.d(TAG, message)
}

object RiiirexpLOG {
    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun e(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
