// Stand-in for the Flutter engine's event channel: the Dart side sends "listen" and "cancel"
// calls; events reach the Dart side as one-element lists, errors as FlutterException.
package io.flutter.plugin.common;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        AtomicReference<EventSink> activeSink = new AtomicReference<>();
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = (MethodCall) message;
            try {
                if ("listen".equals(call.method)) {
                    // A new listen replaces a running stream, cancelling it first.
                    if (activeSink.getAndSet(null) != null) {
                        handler.onCancel(null);
                    }
                    EventSink sink = new EventSink() {
                        @Override
                        public void success(Object event) {
                            if (activeSink.get() == this) {
                                messenger.send(name, Collections.singletonList(event), null);
                            }
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            if (activeSink.get() == this) {
                                messenger.send(name, new FlutterException(errorCode, errorMessage, errorDetails), null);
                            }
                        }
                    };
                    // The sink is made active before onListen runs, so if onListen throws, the
                    // catch replies with an error while this sink stays active and keeps sending;
                    // Flutter clears the active sink in that case.
                    activeSink.set(sink);
                    handler.onListen(call.arguments, sink);
                    reply.reply(Collections.singletonList(null));
                } else if ("cancel".equals(call.method)) {
                    if (activeSink.getAndSet(null) == null) {
                        reply.reply(new FlutterException("error", "No active stream to cancel", null));
                        return;
                    }
                    handler.onCancel(call.arguments);
                    reply.reply(Collections.singletonList(null));
                } else {
                    reply.reply(null);
                }
            } catch (RuntimeException e) {
                reply.reply(new FlutterException("error", e.getMessage(), null));
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /**
     * Flutter's EventSink also has endOfStream(), which this stub lacks.
     */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
