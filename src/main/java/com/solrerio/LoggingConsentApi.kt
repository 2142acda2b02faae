package com.solrerio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The logging-consent api. Once started, its [consent] state follows the logging settings the
 * watch stores under "/system_logging/settings".
 */
class LoggingConsentApi(private val settings: WatchSettingsStore, private val context: CoroutineContext) {
    val consent = MutableStateFlow<Any?>(null)

    fun start(): Job = CoroutineScope(context).launch { LoggingConsentSync(this@LoggingConsentApi, null).call(this) }

    companion object {
        @JvmStatic
        fun settingsOf(api: LoggingConsentApi): WatchSettingsStore = api.settings

        /** Applies a value of the watch's logging settings to the consent state. */
        @JvmStatic
        fun updateConsent(api: LoggingConsentApi, value: Any?) {
            api.consent.value = value
        }
    }
}

/** The values a watch setting takes, as they arrive. */
class SettingValues(private val values: kotlinx.coroutines.flow.Flow<Any?>) {
    /** Hands each value to [action] until the collecting coroutine ends. */
    suspend fun collect(action: Function2<Any?, Any?, Any?>) {
        values.collect { action.call(it) }
    }
}
