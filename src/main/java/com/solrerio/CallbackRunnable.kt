/*
 * Lets a posted Runnable resolve a callback with a value fixed when it was built.
 */
package com.solrerio

class CallbackRunnable(private val callback: PhaseCallback, private val value: Any?) : Runnable {
    override fun run() {
        callback.resolve(value)
    }
}
