/*
 * Drives the stream_down_channel plugin through a real FlutterEngine under Robolectric, playing
 * the Dart side of its method channel and of its downchannel event channel against a
 * MockWebServer. Plain requests reply with a list holding one response map or a FlutterException.
 * The downchannel emits typed events that end in completion, and the pipe methods feed a streamed
 * upload once startUpload is in flight.
 */
package com.solrerio

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StreamDownChannelTest {
    private val server = MockWebServer()
    private val engine = FlutterEngine()
    private val dart = DartSide(engine.dartExecutor)
    /**
     * Records every event the downchannel sends to Dart, in arrival order; later tests index into
     * it and clear it.
     */
    private val events = dart.watch("stream_down_channel/downchannel")

    init {
        // Attaching the plugin here registers its channels before any test sends a message.
        StreamDownChannelPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), engine))
    }

    @After
    fun stop() = server.shutdown()

    private fun call(method: String, arguments: Any?) = dart.call("stream_down_channel", method, arguments)

    /**
     * Every request carries one X-Token header as a key/value map, which is the header shape the
     * plugin reads.
     */
    private fun request(method: String, url: String, body: ByteArray? = null) = call("request", mapOf("url" to url, "method" to method,
        "headers" to listOf(mapOf("key" to "X-Token", "value" to "t1")), "bodyData" to body))

    /**
     * Starting a server and then shutting it down yields a URL whose port refuses connections.
     */
    private fun closedPort() = MockWebServer().run { start(); val url = url("/"); shutdown(); url.toString() }

    /**
     * Each success event is a list whose first element is a map with a type; anything else, such
     * as an error envelope, counts as "error".
     */
    private fun types() = events.map { ((it as? List<*>)?.get(0) as? Map<*, *>)?.get("type") ?: "error" }

    @Test
    fun requestsReplyWithTheResponseOrAnError() {
        server.enqueue(MockResponse().setBody("hello").addHeader("X-Reply", "r"))
        server.enqueue(MockResponse().setResponseCode(201))
        val get = (request("GET", server.url("/get").toString()) as List<*>)[0] as Map<*, *>
        assertEquals(200, get["statusCode"])
        assertEquals("hello", String(get["data"] as ByteArray))
        assertTrue(mapOf("key" to "X-Reply", "value" to "r") in (get["headers"] as List<*>))
        assertEquals("t1", server.takeRequest().getHeader("X-Token"))
        assertEquals(201, ((request("POST", server.url("/post").toString(), "body".toByteArray()) as List<*>)[0] as Map<*, *>)["statusCode"])
        assertEquals("body", server.takeRequest().body.readUtf8())

        assertEquals("UNKNOWN_HOST_EXCEPTION", (request("GET", "http://no-such-host.invalid/") as FlutterException).code)
        // A refused connection has no dedicated error code and comes back as "-1".
        assertEquals("-1", (request("GET", closedPort()) as FlutterException).code)
    }

    @Test
    fun downchannelStreamsUntilTheServerEndsOrDartCancels() {
        server.enqueue(MockResponse().setBody("directive-1"))
        dart.call("stream_down_channel/downchannel", "listen", mapOf("url" to server.url("/down").toString(), "headers" to emptyList<Any>()))
        DartSide.await { "completion" in types() }
        assertEquals(listOf("open", "data", "completion"), types())
        assertEquals("directive-1", String(((events[1] as List<*>)[0] as Map<*, *>)["data"] as ByteArray))

        val handler = StreamDownChannelHandler()
        val seen = Collections.synchronizedList(mutableListOf<Any?>())
        // Throttling to one byte per second keeps the 100-byte body open for about 100 seconds, so
        // the cancel below lands mid-stream.
        server.enqueue(MockResponse().setBody("x".repeat(100)).throttleBody(1, 1, TimeUnit.SECONDS))
        handler.onListen(mapOf("url" to server.url("/slow").toString(), "headers" to emptyList<Any>()), object : EventChannel.EventSink {
            override fun success(event: Any?) { seen.add((event as Map<*, *>)["type"]) }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { seen.add("error") }
        })
        DartSide.await { "data" in seen }
        handler.onCancel(null)
        // Cancelling from Dart still ends the stream with a completion event, within three
        // seconds.
        assertTrue(DartSide.await(3000) { "completion" in seen })

        events.clear()
        dart.call("stream_down_channel/downchannel", "listen", mapOf("url" to closedPort(), "headers" to emptyList<Any>()))
        DartSide.await { "completion" in types() }
        // A failed connection reports one error and then completion, with no open event.
        assertEquals(listOf("error", "completion"), types())
    }

    @Test
    fun pipedUploadSendsTheChunksInOrder() {
        // Before startUpload there is no pipe, so writes and close answer false.
        assertEquals(listOf(false), call("writeToPipe", mapOf("data" to byteArrayOf(1))))
        assertEquals(listOf(false), call("closePipe", null))
        server.enqueue(MockResponse().setBody("uploaded"))
        val reply = mutableListOf<Any?>()
        // startUpload is sent without waiting, because its reply comes only once the pipe is
        // closed and the body has been uploaded.
        engine.dartExecutor.sendFromDart("stream_down_channel", MethodCall("startUpload", mapOf("url" to server.url("/up").toString(),
            "headers" to emptyList<Any>()))) { reply.add(it) }
        assertEquals(listOf(true), call("writeToPipe", mapOf("data" to "abc".toByteArray())))
        assertEquals(listOf(true), call("writeToPipe", mapOf("data" to "def".toByteArray())))
        assertEquals(listOf(true), call("closePipe", null))
        DartSide.await { reply.isNotEmpty() }
        // The chunks reach the server joined in the order they were written.
        assertEquals("abcdef", server.takeRequest().body.readUtf8())
        assertArrayEquals("uploaded".toByteArray(), ((reply[0] as List<*>)[0] as Map<*, *>)["data"] as ByteArray)
    }

    @Test
    fun gatewayHostsArePinnedOnce() {
        val handler = StreamDownChannelHandler()
        val client = handler.getClient()
        handler.addGatewayHost("alexa.na.gateway.devices.a2z.com")
        // The client is cached, and adding a host that it already covers keeps the same instance.
        assertSame(client, handler.getClient())
        handler.addGatewayHost("gateway.example.com")
        assertNotSame(client, handler.getClient())
        // A new host makes getClient build a fresh client holding five pins for that host.
        assertEquals(5, handler.getClient().certificatePinner.pins.count { it.pattern == "gateway.example.com" })
    }
}
