/*
 * Routes the outcome of an executed sync phase to the listener by posting runnables to the
 * dispatcher's handler. A success with a SyncResult value, a success without one, and any other
 * status each get their own runnable.
 */
package com.solrerio

import com.solrerio.fitness.SyncResult

class SyncPhaseCallback(
    private val manager: PhaseDispatcher,
    private val listener: PhaseCallback
) : Function1<ExecutedPhase, Unit> {

    override fun invoke(executedPhase: ExecutedPhase) {
        when (executedPhase.phaseResult.status) {
            PhaseStatus.SUCCESS -> when (val value = executedPhase.value()) {
                is SyncResult -> manager.handler.post(CallbackRunnable(listener, value))
                else -> manager.handler.post(NoResultNotifier(listener))
            }
            else -> {
                manager.handler.post(PhaseFailureRunnable(listener, executedPhase, manager))
                // Runs the dispatcher's failure handling right after posting, without waiting for
                // the posted failure notice to run.
                PhaseDispatcher.handlePhaseFailure(manager, executedPhase.phaseResult)
            }
        }
    }
}
