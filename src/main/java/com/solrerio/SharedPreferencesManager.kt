/*
 * Reads strings from a private preferences file. getString returns null when the key is absent.
 */
package com.solrerio

import android.content.Context

/** The app's preferences file. */
class SharedPreferencesManager(context: Context) {
    private val preferences = context.getSharedPreferences("portfolio_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)
}
