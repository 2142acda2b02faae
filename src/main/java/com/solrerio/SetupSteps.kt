package com.solrerio

/** A step of the watch's setup; [zza] is its id. */
abstract class gsb {
    abstract fun zza(): String
}

/** How a setup step ended. */
enum class b1b(val label: String) {
    STARTED("started"),
    SUCCEEDED("succeeded"),
    FAILED("failed"),
    SKIPPED("skipped")
}

/** What more there is to say of how a step ended. */
class c1b(val reason: String)

object hsb {
    /** The step's name: the state, then the reason if any ("failed-timeout"). */
    @JvmStatic
    fun b(state: b1b, details: c1b?): String = if (details == null) state.label else "${state.label}-${details.reason}"
}

object tqb {
    /** [prefix] then the state, and the reason in brackets if any. */
    @JvmStatic
    fun a(state: b1b, details: c1b?, prefix: String): String =
        prefix + state.label + (details?.let { " (${it.reason})" } ?: "")
}

/** The outcome of a companion-device request. */
enum class r8d {
    SUCCEEDED,
    USER_DENIED,
    FAILED,
    CDM_NOT_AVAILABLE
}
