package com.solrerio

/** Function that posts the outcome of an [ExecutedPhase] to [callback] on the [owner]'s handler. */
internal class PhaseCompletionLambda(
    private val owner: PhaseDispatcher,
    private val callback: PhaseCallback
) :
    Function1<ExecutedPhase, Unit> {

    override fun invoke(executedPhase: ExecutedPhase) {
        when (executedPhase.phaseResult.status) {
            PhaseStatus.SUCCESS -> {
                // A Unit output is passed to CallbackRunnable. Any other output, including null,
                // posts NoResultNotifier without the value.
                when (val result = executedPhase.value()) {
                    is Unit -> owner.handler.post(
                        CallbackRunnable(
                            callback,
                            result
                        )
                    )
                    else -> owner.handler.post(
                        NoResultNotifier(
                            callback
                        )
                    )
                }
            }
            else -> {
                owner.handler.post(
                    PhaseFailureRunnable(
                        callback,
                        executedPhase,
                        owner
                    )
                )
                // Called directly rather than through the handler, so it can run before
                // PhaseFailureRunnable reaches the callback.
                PhaseDispatcher.handlePhaseFailure(owner, executedPhase.phaseResult)
            }
        }
        return Unit
    }
}
