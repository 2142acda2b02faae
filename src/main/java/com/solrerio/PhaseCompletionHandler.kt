/*
 * Callback that ignores the executed phase it receives and finishes the phase it was built with.
 */
package com.solrerio

class PhaseCompletionHandler(private val phase: SyncPhase) : Function1<ExecutedPhase, Unit> {
    override fun invoke(it: ExecutedPhase) {
        SyncPhase.finish(phase)
    }
}
