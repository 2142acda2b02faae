/*
 * Builds LogEventList messages for protobuf lite: each addItems appends one event through
 * LogEventList.
 */
package com.solrerio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The builder of LogEventList.
 */
public final class LogEventListBuilder extends GeneratedMessageLite.Builder<LogEventList, LogEventListBuilder> implements MessageLiteOrBuilder {
    public LogEventListBuilder(AccessMarker marker) {
        super(LogEventList.getDefaultInstance());
    }

    public LogEventListBuilder addItems(LogEvent item) {
        // Gives the builder its own mutable copy before the append, so previously built messages
        // stay unchanged.
        copyOnWrite();
        LogEventList.addItems(instance, item);
        return this;
    }
}
