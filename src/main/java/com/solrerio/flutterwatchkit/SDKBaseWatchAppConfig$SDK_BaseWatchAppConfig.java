package com.solrerio.flutterwatchkit;

import com.solrerio.AccessMarker;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig extends GeneratedMessageLite<SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig, SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig.Builder> implements MessageLiteOrBuilder {
    public static final int COMMUTETIMEDETAIL_FIELD_NUMBER = 2;
    private static final SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig DEFAULT_INSTANCE;
    private static volatile Parser<SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig> PARSER = null;
    public static final int RIIIVERDETAIL_FIELD_NUMBER = 3;
    public static final int WATCHAPPTYPE_FIELD_NUMBER = 1;
    // Value of the "detail" oneof; which member it holds is given by detailCase_.
    private Object detail_;
    private int detailCase_ = 0;
    private int watchAppType_;

    public static final class Builder extends GeneratedMessageLite.Builder<SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig, Builder> implements MessageLiteOrBuilder {
        public Builder(AccessMarker builder) {
            this();
        }

        public Builder() {
            super(SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig.DEFAULT_INSTANCE);
        }

        public Builder setWatchAppType(SDKWatchApp$SDK_WatchApp.WatchAppType value) {
            copyOnWrite();
            ((SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig) this.instance).setWatchAppType(value);
            return this;
        }

        public Builder setCommuteTimeDetail(SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.Builder builderForValue) {
            copyOnWrite();
            ((SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig) this.instance).setCommuteTimeDetail(builderForValue.build());
            return this;
        }

        public Builder setObdanexDetail(SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.Builder builderForValue) {
            copyOnWrite();
            ((SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig) this.instance).setObdanexDetail(builderForValue.build());
            return this;
        }
    }

    public enum DetailCase {
        COMMUTETIMEDETAIL(2),
        RIIIVERDETAIL(3),
        DETAIL_NOT_SET(0);

        private final int value;

        @Deprecated
        public static DetailCase valueOf(int value) {
            return forNumber(value);
        }

        DetailCase(int value) {
            this.value = value;
        }

        public static DetailCase forNumber(int value) {
            if (value == 0) {
                return DETAIL_NOT_SET;
            }
            if (value == 2) {
                return COMMUTETIMEDETAIL;
            }
            if (value != 3) {
                return null;
            }
            return RIIIVERDETAIL;
        }

        public int getNumber() {
            return this.value;
        }
    }

    private void clearCommuteTimeDetail() {
        if (this.detailCase_ == 2) {
            this.detailCase_ = 0;
            this.detail_ = null;
        }
    }

    private void clearDetail() {
        this.detailCase_ = 0;
        this.detail_ = null;
    }

    private void clearObdanexDetail() {
        if (this.detailCase_ == 3) {
            this.detailCase_ = 0;
            this.detail_ = null;
        }
    }

    private void clearWatchAppType() {
        this.watchAppType_ = 0;
    }

    public DetailCase getDetailCase() {
        return DetailCase.forNumber(this.detailCase_);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCommuteTimeDetail(SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail value) {
        value.getClass();
        if (this.detailCase_ == 2 && this.detail_ != SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.getDefaultInstance()) {
            this.detail_ = ((SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.Builder) SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.newBuilder((SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail) this.detail_).mergeFrom(value)).buildPartial();
        } else {
            this.detail_ = value;
        }
        this.detailCase_ = 2;
    }

    private void mergeObdanexDetail(SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail value) {
        value.getClass();
        if (this.detailCase_ == 3 && this.detail_ != SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.getDefaultInstance()) {
            this.detail_ = ((SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.Builder) SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.newBuilder((SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail) this.detail_).mergeFrom(value)).buildPartial();
        } else {
            this.detail_ = value;
        }
        this.detailCase_ = 3;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig defaultInstance = new SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig.class, defaultInstance);
    }

    private SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig() {
    }

    private void setWatchAppType(SDKWatchApp$SDK_WatchApp.WatchAppType value) {
        this.watchAppType_ = value.getNumber();
    }

    private void setWatchAppTypeValue(int value) {
        this.watchAppType_ = value;
    }

    public SDKWatchApp$SDK_WatchApp.WatchAppType getWatchAppType() {
        SDKWatchApp$SDK_WatchApp.WatchAppType result = SDKWatchApp$SDK_WatchApp.WatchAppType.forNumber(this.watchAppType_);
        return result == null ? SDKWatchApp$SDK_WatchApp.WatchAppType.UNRECOGNIZED : result;
    }

    public int getWatchAppTypeValue() {
        return this.watchAppType_;
    }

    public boolean hasCommuteTimeDetail() {
        return this.detailCase_ == 2;
    }

    public SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail getCommuteTimeDetail() {
        if (this.detailCase_ == 2) {
            return (SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail) this.detail_;
        }
        return SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.getDefaultInstance();
    }

    private void setCommuteTimeDetail(SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail value) {
        value.getClass();
        this.detail_ = value;
        this.detailCase_ = 2;
    }

    public boolean hasObdanexDetail() {
        return this.detailCase_ == 3;
    }

    public SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail getObdanexDetail() {
        if (this.detailCase_ == 3) {
            return (SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail) this.detail_;
        }
        return SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.getDefaultInstance();
    }

    private void setObdanexDetail(SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail value) {
        value.getClass();
        this.detail_ = value;
        this.detailCase_ = 3;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\u0001\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002<\0\u0003<\0", new Object[]{"detail_", "detailCase_", "watchAppType_", SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.class, SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig.class) {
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
