package com.solrerio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One logged event: its code and when it happened.
 */
public final class LogEvent extends GeneratedMessageLite<LogEvent, LogEvent.Builder> implements MessageLiteOrBuilder {
    private static final LogEvent DEFAULT_INSTANCE;
    private static volatile Parser<LogEvent> PARSER;
    private int code;
    private long timestampMillis;

    static {
        LogEvent defaultInstance = new LogEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LogEvent.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LogEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCode(int value) {
            copyOnWrite();
            instance.code = value;
            return this;
        }

        public Builder setTimestampMillis(long value) {
            copyOnWrite();
            instance.timestampMillis = value;
            return this;
        }
    }

    private LogEvent() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LogEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0002", new Object[]{"code", "timestampMillis"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LogEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (LogEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
