// Stand-in for the Flutter engine's method channel. Replies travel as envelopes: a one-element
// list for success, a FlutterException for an error, null for "not implemented".
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Result result = new Result() {
                private final AtomicBoolean done = new AtomicBoolean();

                private void submit(Object envelope) {
                    DartExecutor.requireMainThread();
                    if (done.getAndSet(true)) {
                        throw new IllegalStateException("Reply already submitted");
                    }
                    reply.reply(envelope);
                }

                @Override
                public void success(Object result) {
                    submit(Collections.singletonList(result));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    submit(new FlutterException(errorCode, errorMessage, errorDetails));
                }

                @Override
                public void notImplemented() {
                    submit(null);
                }
            };
            try {
                handler.onMethodCall((MethodCall) message, result);
            } catch (RuntimeException e) {
                // As Flutter does: a handler that throws answers the call with an "error" reply.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    /**
     * Only the form without a reply exists here; Flutter's MethodChannel also has an invokeMethod
     * overload that takes a Result for Dart's answer.
     */
    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, new MethodCall(method, arguments), null);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
