package com.solrerio

/** Function that posts the outcome of an [ExecutedPhase] to [callback] on the [owner]'s handler. */
internal class PhaseCompletionLambda(
    private val owner: PhaseDispatcher,
    private val callback: PhaseCallback
) :
    Function1<ExecutedPhase, Unit> {

    override fun invoke(executedPhase: ExecutedPhase) {
        when (executedPhase.result.status) {
            PhaseStatus.SUCCESS -> {
                // A Unit output is passed to SuccessNotifier. Any other output, including null,
                // posts NoResultNotifier without the value.
                when (val result = executedPhase.output()) {
                    is Unit -> owner.handler.post(
                        SuccessNotifier(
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
                    ErrorNotifier(
                        callback,
                        executedPhase,
                        owner
                    )
                )
                // Called directly rather than through the handler, so it can run before
                // ErrorNotifier reaches the callback.
                owner.handleResult(executedPhase.result)
            }
        }
        return Unit
    }
}
