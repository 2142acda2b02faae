package com.solrerio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LogEventList extends GeneratedMessageLite<LogEventList, LogEventListBuilder> implements MessageLiteOrBuilder {
    private static final LogEventList DEFAULT_INSTANCE;
    private static volatile Parser<LogEventList> PARSER;
    private Internal.ProtobufList<LogEvent> items;

    static {
        LogEventList defaultInstance = new LogEventList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LogEventList.class, defaultInstance);
    }

    // Dispatches the generated-message operation selected by the method.
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        int[] methods = MessageLiteSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;
        switch (methods[method.ordinal()]) {
            case 1:
                return new LogEventList();
            case 2:
                return new LogEventListBuilder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"items", LogEvent.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<LogEventList> parser = PARSER;
                if (parser == null) {
                    synchronized (LogEventList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public LogEventList() {
        this.items = GeneratedMessageLite.emptyProtobufList();
    }

    public static LogEventList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LogEventListBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItems(LogEventList message, LogEvent item) {
        item.getClass();
        Internal.ProtobufList<LogEvent> current = message.items;
        if (!current.isModifiable()) {
            message.items = GeneratedMessageLite.mutableCopy(current);
        }
        message.items.add(item);
    }
}
