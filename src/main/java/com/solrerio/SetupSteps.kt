package com.solrerio

/** A step of the watch's setup; [getStepId] is its id. */
abstract class SetupStep {
    abstract fun getStepId(): String
}

/** How a setup step ended. */
enum class StepState(val label: String) {
    STARTED("started"),
    SUCCEEDED("succeeded"),
    FAILED("failed"),
    SKIPPED("skipped")
}

/** What more there is to say of how a step ended. */
class StepDetails(val reason: String)

object StepSuffix {
    /** The step's name: the state, then the reason if any ("failed-timeout"). */
    @JvmStatic
    fun of(state: StepState, details: StepDetails?): String = if (details == null) state.label else "${state.label}-${details.reason}"
}

object StepDescription {
    /** [prefix] then the state, and the reason in brackets if any. */
    @JvmStatic
    fun of(state: StepState, details: StepDetails?, prefix: String): String =
        prefix + state.label + (details?.let { " (${it.reason})" } ?: "")
}

/** The outcome of a companion-device request. */
enum class CompanionRequestResult {
    SUCCEEDED,
    USER_DENIED,
    FAILED,
    CDM_NOT_AVAILABLE
}
