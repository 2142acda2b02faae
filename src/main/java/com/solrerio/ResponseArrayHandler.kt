/*
 * Handles a finished phase whose successful result should be an array of ResponseEntry. It posts
 * the callback, a no-result notice or a failure runnable to the dispatcher's handler. On failure
 * it also passes the result to PhaseDispatcher.handlePhaseFailure.
 */
package com.solrerio

class ResponseArrayHandler(
    private val owner: PhaseDispatcher,
    private val callback: PhaseCallback
) : Function1<ExecutedPhase, Unit> {
    override fun invoke(executedPhase: ExecutedPhase) {
        // On success the result data must be an Array<ResponseEntry>. Otherwise
        // NoResultNotifier is posted.
        if (executedPhase.phaseResult.status == PhaseStatus.SUCCESS) {
            (executedPhase.value() as? Array<ResponseEntry>)?.let {
                // The cast checks the array's runtime type, so an array with another element type
                // takes the NoResultNotifier path.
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
            // Posted before handlePhaseFailure is called, and run later on the handler's thread.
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
