package com.solrerio

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The Dart side of the Flutter host stand-in: sends method calls as Dart does and keeps what the
 * platform side sends back to Dart, per channel. Replies are envelopes: a one-element list for
 * success, a FlutterException for an error, null for "not implemented".
 */
class DartSide(private val messenger: DartExecutor) {
    val received = ConcurrentHashMap<String, MutableList<Any?>>()

    /** Records every message the platform side sends on [channel] (invokeMethod calls, events). */
    fun watch(channel: String, onMessage: (Any?) -> Unit = {}): MutableList<Any?> {
        val messages = received.getOrPut(channel) { Collections.synchronizedList(mutableListOf()) }
        messenger.setDartMessageHandler(channel) { message, reply ->
            messages.add(message)
            onMessage(message)
            reply.reply(null)
        }
        return messages
    }

    /** Sends [method] to [channel] and waits, running the main looper, for the reply envelope. */
    fun call(channel: String, method: String, arguments: Any? = null, timeoutMs: Long = 5000): Any? {
        val reply = mutableListOf<Any?>()
        messenger.sendFromDart(channel, MethodCall(method, arguments)) { synchronized(reply) { reply.add(it) } }
        check(await(timeoutMs) { synchronized(reply) { reply.isNotEmpty() } }) { "no reply to $channel $method" }
        return reply[0]
    }

    companion object {
        /** Runs the main looper, its clock keeping pace, until [condition] holds or [timeoutMs] passes. */
        fun await(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                if (condition()) return true
                if (System.currentTimeMillis() > end) return false
                Thread.sleep(10)
            }
        }

        fun describe(envelope: Any?): String = when (envelope) {
            is List<*> -> "success " + show(envelope[0])
            is FlutterException -> envelope.toString()
            is MethodCall -> envelope.method + " " + show(envelope.arguments)
            null -> "notImplemented"
            else -> show(envelope)
        }

        private fun show(value: Any?): String = when (value) {
            is ByteArray -> "bytes" + value.toList()
            is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${it.key}=${show(it.value)}" }
            is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
            else -> value.toString()
        }
    }
}
