package com.solrerio

import android.util.Log

class AppLogger {
    /** Logs [format] filled with [args] under [tag]. */
    fun log(tag: String, format: String, vararg args: Any?) {
        Log.d(tag, String.format(format, *args))
    }

    companion object {
        val instance = AppLogger()
    }
}
