package com.solrerio.proto.wear3_flutter_plugin;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.solrerio.SetupStepId;

/**
 * message SubscribeObject { string actionChannel = 1; string resultChannel = 2; SetupStepId stepId = 3;
 * TransitionHint transitionHint = 4; }: how Dart reaches a setup step.
 */
public final class SubscribeStepOuterClass$SubscribeObject extends GeneratedMessageLite<SubscribeStepOuterClass$SubscribeObject, SubscribeStepOuterClass$SubscribeObject.Builder> implements MessageLiteOrBuilder {
    private static final SubscribeStepOuterClass$SubscribeObject DEFAULT_INSTANCE;
    private static volatile Parser<SubscribeStepOuterClass$SubscribeObject> PARSER;
    private String actionChannel_ = "";
    private String resultChannel_ = "";
    private int stepId_;
    private int transitionHint_;

    /** How the step's screen comes in. */
    public enum TransitionHint implements Internal.EnumLite {
        NONE(0),
        FORWARD(1),
        BACKWARD(2),
        UNRECOGNIZED(-1);

        private final int value;

        TransitionHint(int value) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SubscribeStepOuterClass$SubscribeObject, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setActionChannel(String actionChannel) {
            copyOnWrite();
            instance.actionChannel_ = actionChannel;
            return this;
        }

        public Builder setResultChannel(String resultChannel) {
            copyOnWrite();
            instance.resultChannel_ = resultChannel;
            return this;
        }

        public Builder setStepId(SetupStepId stepId) {
            copyOnWrite();
            instance.stepId_ = stepId.getNumber();
            return this;
        }

        public Builder setTransitionHint(TransitionHint transitionHint) {
            copyOnWrite();
            instance.transitionHint_ = transitionHint.getNumber();
            return this;
        }
    }

    static {
        SubscribeStepOuterClass$SubscribeObject defaultInstance = new SubscribeStepOuterClass$SubscribeObject();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SubscribeStepOuterClass$SubscribeObject.class, defaultInstance);
    }

    private SubscribeStepOuterClass$SubscribeObject() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SubscribeStepOuterClass$SubscribeObject();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\f\u0004\f", new Object[]{"actionChannel_", "resultChannel_", "stepId_", "transitionHint_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SubscribeStepOuterClass$SubscribeObject> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscribeStepOuterClass$SubscribeObject.class) {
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
