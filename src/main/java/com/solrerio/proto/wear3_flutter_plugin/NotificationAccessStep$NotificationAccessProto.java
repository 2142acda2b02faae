package com.solrerio.proto.wear3_flutter_plugin;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The notification-access step's messages: the step's Status, the Result sent to Dart, and the
 * Action Dart takes.
 */
public final class NotificationAccessStep$NotificationAccessProto {
    private NotificationAccessStep$NotificationAccessProto() {
    }

    /** message Result { Status status = 1; } */
    public static final class Result extends GeneratedMessageLite<Result, Result.Builder> implements MessageLiteOrBuilder {
        private static final Result DEFAULT_INSTANCE;
        private static volatile Parser<Result> PARSER;
        private Status status_;

        public static final class Builder extends GeneratedMessageLite.Builder<Result, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setStatus(Status value) {
                copyOnWrite();
                instance.status_ = value;
                return this;
            }
        }

        static {
            Result defaultInstance = new Result();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Result.class, defaultInstance);
        }

        private Result() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Result();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[]{"status_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Result> parser = PARSER;
                    if (parser == null) {
                        synchronized (Result.class) {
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

    /**
     * message Status { oneof state { string idle = 1; string requesting = 2; string granted = 3;
     * Reason denied = 4; } }
     */
    public static final class Status extends GeneratedMessageLite<Status, Status.Builder> implements MessageLiteOrBuilder {
        private static final Status DEFAULT_INSTANCE;
        private static volatile Parser<Status> PARSER;
        private Object state_;
        private int stateCase_ = 0;

        /** Why access was denied. */
        public enum Reason implements Internal.EnumLite {
            UNKNOWN(0),
            DENIED(1),
            UNRECOGNIZED(-1);

            private final int value;

            Reason(int value) {
                this.value = value;
            }

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Status, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            private Builder set(int stateCase, Object value) {
                copyOnWrite();
                instance.stateCase_ = stateCase;
                instance.state_ = value;
                return this;
            }

            /** Not requested yet. */
            public Builder setIdle(String value) {
                return set(1, value);
            }

            /** Requesting access. */
            public Builder setRequesting(String value) {
                return set(2, value);
            }

            /** Access granted. */
            public Builder setGranted(String value) {
                return set(3, value);
            }

            /** Access denied, for the reason. */
            public Builder setDenied(Reason reason) {
                return set(4, reason.getNumber());
            }
        }

        static {
            Status defaultInstance = new Status();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Status.class, defaultInstance);
        }

        private Status() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Status();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\u0001\0\u0001\u0004\u0004\0\0\0\u0001\u023b\0\u0002\u023b\0\u0003\u023b\0\u0004?\0", new Object[]{"state_", "stateCase_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Status> parser = PARSER;
                    if (parser == null) {
                        synchronized (Status.class) {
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

    /**
     * message Action { oneof action { string navigateBack = 1; string requestNotificationAccess
     * = 2; string finish = 3; string skip = 4; } }
     */
    public static final class Action extends GeneratedMessageLite<Action, Action.Builder> implements MessageLiteOrBuilder {
        private static final Action DEFAULT_INSTANCE;
        private static volatile Parser<Action> PARSER;
        private Object action_;
        private int actionCase_ = 0;

        public enum ActionCase {
            NAVIGATEBACK(1),
            REQUESTNOTIFICATIONACCESS(2),
            FINISH(3),
            SKIP(4),
            ACTION_NOT_SET(0);

            private final int value;

            ActionCase(int value) {
                this.value = value;
            }

            public static ActionCase forNumber(int value) {
                for (ActionCase actionCase : values()) {
                    if (actionCase.value == value) {
                        return actionCase;
                    }
                }
                return null;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Action, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            Action defaultInstance = new Action();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Action.class, defaultInstance);
        }

        private Action() {
        }

        public static Action parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public ActionCase getActionCase() {
            return ActionCase.forNumber(actionCase_);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Action();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\u0001\0\u0001\u0004\u0004\0\0\0\u0001\u023b\0\u0002\u023b\0\u0003\u023b\0\u0004\u023b\0", new Object[]{"action_", "actionCase_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Action> parser = PARSER;
                    if (parser == null) {
                        synchronized (Action.class) {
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
}
