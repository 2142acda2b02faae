/*
 * Drives NotificationAccessStepHandler through the stub DartExecutor, with DartSide as the Dart
 * end and a fake step that records each call. Statuses pushed into the subscribed listener must
 * reach the result channel as protobuf bytes. Protobuf action bytes must call the matching step
 * method, and cancel must dispose the subscription.
 */
package com.solrerio

import com.solrerio.NotificationAccessStep.DenialReason
import com.solrerio.NotificationAccessStep.Status
import com.solrerio.proto.wear3_flutter_plugin.`SubscribeStepOuterClass$SubscribeObject` as SubscribeObject
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationAccessStepHandlerTest {
    private val actions = mutableListOf<String>()
    private val listeners = mutableListOf<(Any?) -> Any?>()
    private var disposed = 0
    private val step = object : NotificationAccessStep {
        // Each subscription stores its listener, which the tests call to push a status, and
        // returns a Disposable that counts its disposals.
        override fun statusStream() = NotificationAccessStep.StatusStream { listener -> listeners += listener; Disposable { disposed++ } }
        override fun navigateBack(): Boolean = true.also { actions += "back" }
        override fun requestNotificationAccess() { actions += "request" }
        override fun finish() { actions += "finish" }
        override fun skip() { actions += "skip" }
    }
    private val engine = FlutterEngine()
    private val dart = DartSide(engine.dartExecutor)
    private val handler = NotificationAccessStepHandler(engine.dartExecutor, step)

    @Test
    fun statusChangesReachDartAsResults() {
        val results = dart.watch(handler.resultChannelName)
        dart.call(handler.resultChannelName, "listen")
        // single() also asserts that listen subscribed exactly once.
        for (status in listOf(Status.NotRequested.INSTANCE, Status.Requesting.INSTANCE, Status.Granted.INSTANCE, Status.Denied(DenialReason.DENIED), Status.Denied(DenialReason.UNKNOWN))) listeners.single()(status)
        // Result { status (1): Status { idle (1), requesting (2), granted (3) as "", or denied (4) with its reason } }
        val expected = listOf(byteArrayOf(0x0a, 2, 0x0a, 0), byteArrayOf(0x0a, 2, 0x12, 0), byteArrayOf(0x0a, 2, 0x1a, 0),
            byteArrayOf(0x0a, 2, 0x20, 1), byteArrayOf(0x0a, 2, 0x20, 0))
        // Each result is a list whose first element holds the bytes; DENIED encodes as varint 1
        // and UNKNOWN as 0.
        assertEquals(expected.map { it.toList() }, results.map { ((it as List<*>)[0] as ByteArray).toList() })
    }

    @Test
    fun actionsCallTheStep() {
        fun act(bytes: ByteArray) = dart.call(handler.actionChannelName, "action", bytes)
        // Tags 0x0a, 0x12, 0x1a and 0x22 are empty fields 1 to 4, choosing back, request, finish
        // and skip. Only navigateBack returns a value, so only the first reply is not null.
        assertEquals(listOf(true), act(byteArrayOf(0x0a, 0)))
        assertEquals(listOf(null), act(byteArrayOf(0x12, 0)))
        assertEquals(listOf(null), act(byteArrayOf(0x1a, 0)))
        assertEquals(listOf(null), act(byteArrayOf(0x22, 0)))
        assertEquals(listOf("back", "request", "finish", "skip"), actions)
        // 0x0a 0x05 declares a five-byte field 1, but only one byte follows, so parsing fails.
        assertEquals("PARSE_ERROR", (act(byteArrayOf(0x0a, 0x05, 1)) as FlutterException).code)
    }

    @Test
    fun cancellingDisposesTheSubscription() {
        dart.call(handler.resultChannelName, "listen")
        assertEquals(1, listeners.size)
        dart.call(handler.resultChannelName, "cancel")
        assertEquals(1, disposed)
        assertEquals(null, handler.statusSubscription)
    }

    @Test
    fun subscribeObjectNamesTheChannelsAndTheStep() {
        val bytes = handler.buildSubscribeObject(SubscribeObject.TransitionHint.FORWARD).toByteArray()
        // Writes a single length byte and counts chars as bytes, which matches protobuf only for
        // ASCII strings under 128 bytes.
        fun text(tag: Int, value: String) = byteArrayOf(tag.toByte(), value.length.toByte()) + value.toByteArray()
        // Fields 1 and 2 carry the two channel names; fields 3 and 4 are varints that both equal 1
        // here.
        assertEquals((text(0x0a, handler.actionChannelName) + text(0x12, handler.resultChannelName) + byteArrayOf(0x18, 1, 0x20, 1)).toList(), bytes.toList())
        assertTrue(handler.actionChannelName != handler.resultChannelName)
    }
}
