package com.solrerio

import android.os.Handler
import java.util.concurrent.CompletableFuture

enum class PhaseStatus {
    SUCCESS,
    FAILURE,
    UNEXPECTED_RESULT
}

class PhaseResult(val status: PhaseStatus)

/** A phase that ran: its result and the value it produced. */
class ExecutedPhase(val phaseResult: PhaseResult, private val output: Any?) {
    fun value(): Any? = output
}

class PhaseFailedException(val result: PhaseResult) : Exception("Phase ended with ${result.status}")

/** The promise of a phase's outcome: its value, or the result of the failed phase. */
class PhaseCallback : CompletableFuture<Any?>() {
    fun resolve(value: Any?) {
        complete(value)
    }

    fun reject(result: PhaseResult) {
        completeExceptionally(PhaseFailedException(result))
    }
}

/** Runs phases; callbacks are answered on [handler]. */
class PhaseDispatcher(val handler: Handler) {
    /** Failed phases whose callbacks have not been told yet. */
    val pendingFailures = mutableListOf<PhaseResult>()

    companion object {
        fun handlePhaseFailure(dispatcher: PhaseDispatcher, result: PhaseResult) {
            synchronized(dispatcher.pendingFailures) { dispatcher.pendingFailures += result }
            AppLogger.instance.log("PhaseDispatcher", "phase failed: %s", result.status)
        }
    }
}

/** Tells the callback that a successful phase gave no value of the expected type. */
class NoResultNotifier(private val callback: PhaseCallback) : Runnable {
    override fun run() {
        callback.reject(PhaseResult(PhaseStatus.UNEXPECTED_RESULT))
    }
}

/** Tells the callback that the phase failed. */
class PhaseFailureRunnable(
    private val callback: PhaseCallback,
    private val executedPhase: ExecutedPhase,
    private val dispatcher: PhaseDispatcher
) : Runnable {
    override fun run() {
        synchronized(dispatcher.pendingFailures) { dispatcher.pendingFailures -= executedPhase.phaseResult }
        callback.reject(executedPhase.phaseResult)
    }
}

/** A phase that syncs data off the watch. */
open class SyncPhase {
    var isFinished = false
        private set

    companion object {
        fun finish(phase: SyncPhase) {
            phase.isFinished = true
        }
    }
}

/** One entry of a phase's response. */
class ResponseEntry(val key: Short, val data: ByteArray)

/** An event of a running phase, carrying a value. */
class PhaseEvent(val value: Any?)

/** Collects the values handed to it. */
class ResultCollector {
    val values = mutableListOf<Any?>()

    fun collect(value: Any?) {
        values += value
    }
}

/** A transfer of two parts whose progress is weighted by each part's share of the bytes. */
class CompositeTransferPhase(private val listener: (Float) -> Unit) {
    var firstPartBytes = 0L
    var secondPartBytes = 0L
    var totalBytes = 0L
    var firstPartRatio = 0f
    var secondPartRatio = 0f
    var firstPartProgress = 0f
    var secondPartProgress = 0f

    fun notifyProgressChanged() {
        listener(firstPartRatio * firstPartProgress + secondPartRatio * secondPartProgress)
    }
}

/** A file transfer that reports its progress, 0 to 1, once it moved beyond the threshold. */
class FileTransferPhase(val totalBytes: Long, val progressReportThreshold: Float, private val listener: (Float) -> Unit) {
    var transferredBytes = 0L
    var lastReportedProgress = 0f

    fun onProgressChanged(progress: Float) {
        listener(progress)
    }
}
