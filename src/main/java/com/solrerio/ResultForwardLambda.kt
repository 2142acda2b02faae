package com.solrerio

/** Function that passes the value of each [PhaseEvent] on to [target]. */
internal class ResultForwardLambda(private val target: ResultCollector) : Function1<PhaseEvent, Unit> {

    /**
     * Only the event's value is forwarded; the event is dropped.
     */
    override fun invoke(event: PhaseEvent) {
        target.collect(event.value)
        return Unit
    }
}
