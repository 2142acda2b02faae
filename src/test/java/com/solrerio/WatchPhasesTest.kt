/*
 * Tests watch phases that build requests and payloads, the handlers that route a phase's result to
 * a callback through an Android Handler, and progress arithmetic for split and chunked transfers.
 * Robolectric supplies the main Looper, so posted work runs only when the test idles it. That lets
 * each check see the callback still pending before the result is delivered.
 */
package com.solrerio

import android.os.Handler
import android.os.Looper
import com.solrerio.blesdk.device.data.music.TrackInfo
import com.solrerio.fitness.SyncResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class WatchPhasesTest {
    private val peripheral = Peripheral()
    /**
     * The phases only need a delegate to exist; this one overrides nothing.
     */
    private val delegate = object : PhaseDelegate {}

    @Test
    fun stepThresholdRequestAndJson() {
        val phase = SetBuddyChallengeMinimumStepThreshold(peripheral, delegate, 70000L, "uuid-1")
        assertArrayEquals(byteArrayOf(0x02, 0x33, 0x70, 0x11, 0x01, 0x00), phase.requestData)
        // The JSON record carries the phase id, the uuid and the 70000 threshold as given.
        val json = phase.toJSONObject()
        assertEquals(listOf("SET_BUDDY_CHALLENGE_MINIMUM_STEP_THRESHOLD", "uuid-1", 70000L),
            listOf(json.get(JsonKey.PHASE_ID), json.get(JsonKey.PHASE_UUID), json.get(JsonKey.MINIMUM_STEP_THRESHOLD)))
    }

    @Test
    fun uninstallTargetsThePackageFile() {
        val installed = InstalledUIPackage("weather", "2.1", 3)
        val phase = UninstallUIPackagePhase(peripheral, delegate, installed)
        assertEquals(0x1603.toShort(), phase.fileRequest.handle)
        // The JSON nests the installed package under UI_PACKAGE, with its name.
        assertEquals("weather", phase.toJSONObject().getJSONObject(JsonKey.UI_PACKAGE).get("name"))
    }

    @Test
    fun trackInfoPayloadUsesTheDeviceMusicVersion() {
        val context = object : ExecutingContext {}
        val phase = SendTrackInfoPhase(peripheral, context, TrackInfo("Song", "Band", "LP"), 7, "g")
        // Expected layout: the sequence byte, version bytes 1 and 0 while the device reports no
        // music version, then each string behind its one-byte length (4, 4, 2).
        val default = byteArrayOf(phase.sequence, 1, 0, 4) + "Song".toByteArray() + 4 + "Band".toByteArray() + 2 + "LP".toByteArray()
        assertArrayEquals(default, phase.encodePayload())
        // This writes to the shared Devices singleton, so the default-version check has to run
        // before it.
        Devices.instance.deviceInformation.fileVersions[WatchAppFile.MUSIC_CONTROL.fileId] = Version(2, 5)
        assertEquals(listOf<Byte>(2, 5), phase.encodePayload().slice(1..2))
        assertEquals("Song", phase.toJson().getJSONObject(JsonKey.TRACK_INFO).get("title"))
        val long = SendTrackInfoPhase(peripheral, context, TrackInfo("x".repeat(300), "", ""), 8, "g")
        // A 300-character title cannot fit a one-byte length, and in that case the phase encodes
        // nothing at all.
        assertEquals(0, long.encodePayload().size)
    }

    @Test
    fun resultsRouteToTheCallbackOnTheHandler() {
        val dispatcher = PhaseDispatcher(Handler(Looper.getMainLooper()))
        val ok = PhaseResult(PhaseStatus.SUCCESS)
        // Runs one handler on one phase. The result is posted to the Handler, so the callback
        // stays pending until the main Looper idles; it then yields either the value or the status
        // carried by PhaseFailedException.
        fun outcome(handler: (PhaseDispatcher, PhaseCallback) -> (ExecutedPhase) -> Unit, phase: ExecutedPhase): Any? {
            val callback = PhaseCallback()
            handler(dispatcher, callback)(phase)
            assertFalse(callback.isDone)
            shadowOf(Looper.getMainLooper()).idle()
            return try {
                callback.get()
            } catch (e: ExecutionException) {
                (e.cause as PhaseFailedException).result.status
            }
        }
        val entries = arrayOf(ResponseEntry(1, byteArrayOf(9)))
        val sync = SyncResult(emptyList())
        assertEquals(Unit, outcome(::PhaseCompletionLambda, ExecutedPhase(ok, Unit)))
        assertEquals(Unit, outcome(::PhaseResultHandler, ExecutedPhase(ok, Unit)))
        assertEquals(entries, outcome(::ResponseArrayHandler, ExecutedPhase(ok, entries)))
        assertEquals(sync, outcome(::SyncPhaseCallback, ExecutedPhase(ok, sync)))
        for (handler in listOf(::PhaseCompletionLambda, ::PhaseResultHandler, ::ResponseArrayHandler, ::SyncPhaseCallback)) {
            // A payload of the wrong type, a String here, fails every handler with
            // UNEXPECTED_RESULT even though the phase itself succeeded.
            assertEquals(PhaseStatus.UNEXPECTED_RESULT, outcome(handler, ExecutedPhase(ok, "text")))
        }

        val failed = PhaseResult(PhaseStatus.FAILURE)
        val callback = PhaseCallback()
        SyncPhaseCallback(dispatcher, callback)(ExecutedPhase(failed, null))
        // A failure is queued in pendingFailures at once and is delivered, and removed, only when
        // the Looper runs.
        assertEquals(listOf(failed), dispatcher.pendingFailures)
        assertFalse(callback.isDone)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(callback.isCompletedExceptionally)
        assertEquals(emptyList<PhaseResult>(), dispatcher.pendingFailures)
        for (handler in listOf(::PhaseCompletionLambda, ::PhaseResultHandler, ::ResponseArrayHandler)) {
            assertEquals(PhaseStatus.FAILURE, outcome(handler, ExecutedPhase(failed, null)))
        }

        val syncPhase = SyncPhase()
        // The sync phase is marked finished even when the result is a failure.
        PhaseCompletionHandler(syncPhase)(ExecutedPhase(failed, null))
        assertTrue(syncPhase.isFinished)
        val collector = ResultCollector()
        // The event's value is forwarded to the collector unchanged.
        ResultForwardLambda(collector)(PhaseEvent(42))
        assertEquals(listOf(42), collector.values)
    }

    @Test
    fun progressRatiosAndThresholdedReports() {
        val reported = mutableListOf<Float>()
        val composite = CompositeTransferPhase { reported += it }.apply { firstPartBytes = 300; secondPartBytes = 100; firstPartProgress = 1f }
        ProgressFractionUpdater(composite)(PhaseEvent(null))
        // 300 of 400 bytes gives ratios of 0.75 and 0.25, and with the first part complete the
        // reported progress is 0.75.
        assertEquals(listOf(0.75f, 0.25f, 0.75f), listOf(composite.firstPartRatio, composite.secondPartRatio, reported.last()))
        composite.firstPartBytes = 0
        composite.secondPartBytes = 0
        ProgressFractionUpdater(composite)(PhaseEvent(null))
        // With both sizes at zero, the ratios keep their previous values instead of dividing by
        // zero.
        assertEquals(0.75f, composite.firstPartRatio)

        reported.clear()
        val transfer = FileTransferPhase(8000, 0.1f) { reported += it }
        val chunk = FileTransferProgressUpdater(ByteArray(4000), transfer, 4000)
        chunk(PhaseEvent(null), 0.1f)
        chunk(PhaseEvent(null), 0.5f)
        chunk(PhaseEvent(null), 0.55f)
        chunk(PhaseEvent(null), 1f)
        // The 4000-byte chunk starts at 4000 of 8000, so chunk progress p gives (4000 + 4000p) /
        // 8000: 0.55, 0.75, 0.775 and 1. The 0.775 value is dropped because it moved only 0.025
        // since the last report, which is under the 0.1 threshold.
        assertEquals(listOf(0.55f, 0.75f, 1f), reported)
    }
}
