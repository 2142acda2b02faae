package com.solrerio

class ProgressFractionUpdater(private val target: CompositeTransferPhase) : Function1<PhaseEvent, Unit> {
    override fun invoke(phaseEvent: PhaseEvent) {
        // The total is recomputed on each event. For example, parts of 300 and 100 give ratios
        // 0.75 and 0.25.
        target.totalBytes = target.firstPartBytes + target.secondPartBytes
        // A zero total keeps the previous ratios and avoids dividing by zero.
        if (target.totalBytes != 0L) {
            target.firstPartRatio = target.firstPartBytes.toFloat() / target.totalBytes.toFloat()
            target.secondPartRatio = target.secondPartBytes.toFloat() / target.totalBytes.toFloat()
        }
        target.notifyProgressChanged()
    }
}
