/*
 * Turns one chunk's fractional progress into the transfer's byte count and overall progress, and
 * forwards the new progress to the transfer only when it has moved enough.
 */
package com.solrerio

class FileTransferProgressUpdater(
        private val bytes: ByteArray,
        private val transfer: FileTransferPhase,
        private val baseOffset: Long
) : Function2<PhaseEvent, Float, Unit> {
    override fun invoke(phaseEvent: PhaseEvent, floatValue: Float) {
        // floatValue is the fraction of this chunk that is done. For example, baseOffset 1000 with
        // a 400-byte chunk at 0.5 gives 1200 transferred bytes.
        transfer.transferredBytes = baseOffset + (floatValue * bytes.size).toLong()
        val newProgress = transfer.transferredBytes * 1.0f / transfer.totalBytes
        // only report when the change exceeds the threshold or the transfer is complete
        if (Math.abs(newProgress - transfer.lastReportedProgress) > transfer.progressReportThreshold || newProgress == 1.0f) {
            transfer.lastReportedProgress = newProgress
            transfer.onProgressChanged(newProgress)
        }
    }
}
