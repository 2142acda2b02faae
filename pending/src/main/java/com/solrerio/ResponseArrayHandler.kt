package com.solrerio

class ResponseArrayHandler(
    private val owner: PhaseDispatcher,
    private val callback: PhaseCallback
) : Function1<ExecutedPhase, Unit> {
    /**
     * Routes an executed phase to the callback on the owner's handler.
     */
    override fun invoke(executedPhase: ExecutedPhase) {
        // On success the result data must be an Array<ResponseEntry>. Otherwise
        // MissingArrayResultRunnable is posted.
        if (executedPhase.phaseResult.resultCode == PhaseStatus.SUCCESS) {
            (executedPhase.resultData() as? Array<ResponseEntry>)?.let {
                owner.handler.post(
                    ArrayResultRunnable(
                        callback,
                        it
                    )
                )
            } ?: apply {
                owner.handler.post(
                    MissingArrayResultRunnable(
                        callback
                    )
                )
            }
        } else {
            owner.handler.post(
                ArrayPhaseFailureRunnable(
                    callback,
                    executedPhase,
                    owner
                )
            )
            // The failure runnable is queued first, and failure handling then runs immediately on
            // this thread.
            PhaseDispatcher.handlePhaseFailure(
                owner,
                executedPhase.phaseResult
            )
        }
    }
}
