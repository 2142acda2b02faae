package com.solrerio;

import com.google.protobuf.GeneratedMessageLite;

/**
 * One logged event: its code and when it happened.
 */
@SuppressWarnings("rawtypes")
public final class zki extends lkg implements omg {
    private static final zki DEFAULT_INSTANCE;
    private static volatile vmg PARSER;
    private int code;
    private long timestampMillis;

    static {
        zki defaultInstance = new zki();
        DEFAULT_INSTANCE = defaultInstance;
        lkg.G(zki.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements omg {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCode(int value) {
            copyOnWrite();
            ((zki) instance).code = value;
            return this;
        }

        public Builder setTimestampMillis(long value) {
            copyOnWrite();
            ((zki) instance).timestampMillis = value;
            return this;
        }
    }

    private zki() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.r();
    }

    @Override
    public final Object J(int i, Object obj, Object obj2) {
        switch (MessageLiteSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[i - 1]) {
            case 1:
                return new zki();
            case 2:
                return new Builder();
            case 3:
                return lkg.D(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0002", new Object[]{"code", "timestampMillis"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                vmg parser = PARSER;
                if (parser == null) {
                    synchronized (zki.class) {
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
}
