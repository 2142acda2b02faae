// Stand-in for the Flutter engine's messenger. The platform side registers handlers with
// setMessageHandler and reaches Dart with send; the Dart side (the example, or a test) does the
// same through setDartMessageHandler and sendFromDart. Both route by channel name. As in the
// engine, what the platform side sends to Dart, replies included, goes from the main thread.
package io.flutter.embedding.engine.dart;

import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        requireMainThread();
        deliver(dartHandlers, channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        register(platformHandlers, channel, handler);
    }

    public void sendFromDart(String channel, Object message, BinaryReply callback) {
        deliver(platformHandlers, channel, message, callback);
    }

    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        register(dartHandlers, channel, handler);
    }

    /** Throws, as the engine does, when the platform side reaches Dart off the main thread. */
    public static void requireMainThread() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Sent to Dart off the main thread: " + Thread.currentThread().getName());
        }
    }

    private static void register(Map<String, BinaryMessageHandler> handlers, String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(Map<String, BinaryMessageHandler> handlers, String channel, Object message, BinaryReply callback) {
        BinaryReply reply = callback != null ? callback : r -> { };
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            // Nobody listens on that channel: the sender gets an empty reply.
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
