package com.solrerio;

public final class LogEventList extends lkg implements omg {
    private static final LogEventList DEFAULT_INSTANCE;
    private static volatile vmg PARSER;
    private flg items;

    static {
        LogEventList defaultInstance = new LogEventList();
        DEFAULT_INSTANCE = defaultInstance;
        lkg.G(LogEventList.class, defaultInstance);
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override // com.solrerio.lkg
    public final Object J(int i, Object obj, Object obj2) {
        int[] methods = MessageLiteSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;
        if (i == 0) {
            throw null;
        }
        switch (methods[i - 1]) {
            case 1:
                return new LogEventList();
            case 2:
                return new upi(null);
            case 3:
                return lkg.D(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"items", zki.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                vmg parser = PARSER;
                if (parser == null) {
                    synchronized (LogEventList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hkg(DEFAULT_INSTANCE);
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
        this.items = lkg.A();
    }

    public static LogEventList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static upi newBuilder() {
        return (upi) DEFAULT_INSTANCE.r();
    }

    public static void addItems(LogEventList message, zki item) {
        item.getClass();
        flg current = message.items;
        if (!current.zzc()) {
            message.items = lkg.B(current);
        }
        message.items.add(item);
    }
}
