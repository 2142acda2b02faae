/*
 * Handles a finished phase whose successful result carries no data. All outcomes are posted to the
 * dispatcher's handler as runnables. On failure the failure runnable is posted, and the result
 * then goes to PhaseDispatcher.handlePhaseFailure.
 */
package com.solrerio

class PhaseResultHandler(
        private val owner: PhaseDispatcher,
        private val callback: PhaseCallback
) : Function1<ExecutedPhase, Unit> {
    override fun invoke(executedPhase: ExecutedPhase) {
        // On success the result data must be Unit. Anything else goes to
        // NoResultNotifier.
        if (executedPhase.phaseResult.status == PhaseStatus.SUCCESS) {
            (executedPhase.value() as? Unit)?.let {
                // The callback is resolved later on the handler's thread, not inside this call.
                owner.handler.post(
                        CallbackRunnable(
                                callback,
                                it
                        )
                )
            } ?: apply {
                owner.handler.post(
                        NoResultNotifier(
                                callback
                        )
                )
            }
        } else {
            // Posted before the dispatcher's failure handling runs. The runnable itself executes
            // whenever the handler gets to it.
            owner.handler.post(
                    PhaseFailureRunnable(
                            callback,
                            executedPhase,
                            owner
                    )
            )
            PhaseDispatcher.handlePhaseFailure(
                    owner,
                    executedPhase.phaseResult
            )
        }
    }
}
