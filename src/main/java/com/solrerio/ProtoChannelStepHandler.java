package com.solrerio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * A setup step over Flutter channels: actions arrive as proto bytes on the action channel, result
 * messages go to Dart as proto bytes on the result event channel while Dart listens.
 */
public abstract class ProtoChannelStepHandler<R extends GeneratedMessageLite<?, ?>, A> implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private final String actionChannelName;
    private final String resultChannelName;
    private volatile EventChannel.EventSink resultSink;

    /**
     * As Kotlin's default arguments: bit 2 of mask names the action channel after the class, bit 4
     * the result channel.
     */
    public ProtoChannelStepHandler(BinaryMessenger binaryMessenger, String actionChannelName, String resultChannelName, int mask, Object marker) {
        String base = "com.solrerio.wear3_flutter_plugin/" + getClass().getSimpleName();
        this.actionChannelName = (mask & 2) != 0 ? base + "/actions" : actionChannelName;
        this.resultChannelName = (mask & 4) != 0 ? base + "/results" : resultChannelName;
        new MethodChannel(binaryMessenger, this.actionChannelName).setMethodCallHandler(this);
        new EventChannel(binaryMessenger, this.resultChannelName).setStreamHandler(this);
    }

    public final String getActionChannelName() {
        return actionChannelName;
    }

    public final String getResultChannelName() {
        return resultChannelName;
    }

    /** Dart started listening for results. */
    public abstract void onResultsListen();

    /** Dart stopped listening. */
    public abstract void onResultsCancel();

    public abstract A parseAction(byte[] data) throws InvalidProtocolBufferException;

    public abstract void handleAction(A action, MethodChannel.Result result);

    /** Sends a result message to the listening Dart side. */
    public final void sendResult(GeneratedMessageLite<?, ?> message) {
        EventChannel.EventSink sink = this.resultSink;
        if (sink != null) {
            sink.success(message.toByteArray());
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        A action;
        try {
            action = parseAction((byte[]) call.arguments);
        } catch (InvalidProtocolBufferException e) {
            result.error("PARSE_ERROR", e.getMessage(), null);
            return;
        }
        handleAction(action, result);
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        this.resultSink = events;
        onResultsListen();
    }

    @Override
    public final void onCancel(Object arguments) {
        onResultsCancel();
        this.resultSink = null;
    }
}
