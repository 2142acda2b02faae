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

public final class SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail extends GeneratedMessageLite<SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail, SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.Builder> implements MessageLiteOrBuilder {
    public static final int BUNDLE_FIELD_NUMBER = 1;
    private static final SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail DEFAULT_INSTANCE;
    private static volatile Parser<SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail> PARSER;
    private String bundle_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail, Builder> implements MessageLiteOrBuilder {
        public Builder(AccessMarker builder) {
            this();
        }

        public Builder() {
            super(SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.DEFAULT_INSTANCE);
        }

        public Builder setBundle(String value) {
            copyOnWrite();
            ((SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail) this.instance).setBundle(value);
            return this;
        }
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail() {
    }

    static {
        SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail defaultInstance = new SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.class, defaultInstance);
    }

    private void clearBundle() {
        this.bundle_ = getDefaultInstance().getBundle();
    }

    private void setBundle(String value) {
        value.getClass();
        this.bundle_ = value;
    }

    private void setBundleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.bundle_ = value.toStringUtf8();
    }

    public String getBundle() {
        return this.bundle_;
    }

    public ByteString getBundleBytes() {
        return ByteString.copyFromUtf8(this.bundle_);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"bundle_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail.class) {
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
