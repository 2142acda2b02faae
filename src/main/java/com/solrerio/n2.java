package com.solrerio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * A setup step over Flutter channels: actions arrive as proto bytes on the channel f(), result
 * messages go to Dart as proto bytes on the event channel g() while Dart listens.
 */
public abstract class n2<R extends GeneratedMessageLite<?, ?>, A> implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private final String actionChannelName;
    private final String resultChannelName;
    private volatile EventChannel.EventSink resultSink;

    /**
     * As Kotlin's default arguments: bit 2 of mask names the action channel after the class, bit 4
     * the result channel.
     */
    public n2(BinaryMessenger binaryMessenger, String actionChannelName, String resultChannelName, int mask, Object marker) {
        String base = "com.solrerio.wear3_flutter_plugin/" + getClass().getSimpleName();
        this.actionChannelName = (mask & 2) != 0 ? base + "/actions" : actionChannelName;
        this.resultChannelName = (mask & 4) != 0 ? base + "/results" : resultChannelName;
        new MethodChannel(binaryMessenger, this.actionChannelName).setMethodCallHandler(this);
        new EventChannel(binaryMessenger, this.resultChannelName).setStreamHandler(this);
    }

    public final String f() {
        return actionChannelName;
    }

    public final String g() {
        return resultChannelName;
    }

    /** Dart started listening for results. */
    public abstract void i();

    /** Dart stopped listening. */
    public abstract void j();

    public abstract A b(byte[] data) throws InvalidProtocolBufferException;

    public abstract void h(A action, MethodChannel.Result result);

    /** Sends a result message to the listening Dart side. */
    public final void m(GeneratedMessageLite<?, ?> message) {
        EventChannel.EventSink sink = this.resultSink;
        if (sink != null) {
            sink.success(message.toByteArray());
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        A action;
        try {
            action = b((byte[]) call.arguments);
        } catch (InvalidProtocolBufferException e) {
            result.error("PARSE_ERROR", e.getMessage(), null);
            return;
        }
        h(action, result);
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        this.resultSink = events;
        i();
    }

    @Override
    public final void onCancel(Object arguments) {
        j();
        this.resultSink = null;
    }
}
