package com.solrerio

/**
 * Delivers an executed phase's outcome to the callback through the owner's handler.
 */
class PhaseResultHandler(
        private val owner: PhaseDispatcher,
        private val callback: PhaseCallback
) : Function1<ExecutedPhase, Unit> {
    override fun invoke(executedPhase: ExecutedPhase) {
        // On success the result data must be Unit. Anything else goes to
        // MissingUnitResultRunnable.
        if (executedPhase.phaseResult.resultCode == PhaseStatus.SUCCESS) {
            (executedPhase.resultData() as? Unit)?.let {
                owner.handler.post(
                        UnitResultRunnable(
                                callback,
                                it
                        )
                )
            } ?: apply {
                owner.handler.post(
                        MissingUnitResultRunnable(
                                callback
                        )
                )
            }
        } else {
            owner.handler.post(
                    UnitPhaseFailureRunnable(
                            callback,
                            executedPhase,
                            owner
                    )
            )
            // The failure runnable is only queued. The dispatcher's failure handling runs right
            // away on the current thread.
            PhaseDispatcher.handlePhaseFailure(
                    owner,
                    executedPhase.phaseResult
            )
        }
    }
}
