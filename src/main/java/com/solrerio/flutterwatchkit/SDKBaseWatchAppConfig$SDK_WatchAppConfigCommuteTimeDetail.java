package com.solrerio.flutterwatchkit;

import com.solrerio.AccessMarker;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail extends GeneratedMessageLite<SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail, SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.Builder> implements MessageLiteOrBuilder {
    private static final SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail DEFAULT_INSTANCE;
    public static final int LISTDESTINATION_FIELD_NUMBER = 1;
    private static volatile Parser<SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail> PARSER;
    private Internal.ProtobufList<String> listDestination_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail, Builder> implements MessageLiteOrBuilder {
        public Builder(AccessMarker builder) {
            this();
        }

        public Builder() {
            super(SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.DEFAULT_INSTANCE);
        }

        public Builder addAllListDestination(Iterable<String> values) {
            copyOnWrite();
            ((SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail) this.instance).addAllListDestination(values);
            return this;
        }
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Replaces a shared immutable list with a private mutable copy before writing.
    private void ensureListDestinationIsMutable() {
        Internal.ProtobufList<String> tmp = this.listDestination_;
        if (!tmp.isModifiable()) {
            this.listDestination_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail() {
    }

    static {
        SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail defaultInstance = new SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.class, defaultInstance);
    }

    private void clearListDestination() {
        this.listDestination_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addListDestination(String value) {
        value.getClass();
        ensureListDestinationIsMutable();
        this.listDestination_.add(value);
    }

    private void addListDestinationBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureListDestinationIsMutable();
        this.listDestination_.add(value.toStringUtf8());
    }

    private void setListDestination(int index, String value) {
        value.getClass();
        ensureListDestinationIsMutable();
        this.listDestination_.set(index, value);
    }

    private void addAllListDestination(Iterable<String> values) {
        ensureListDestinationIsMutable();
        AbstractMessageLite.addAll(values, this.listDestination_);
    }

    public List<String> getListDestinationList() {
        return this.listDestination_;
    }

    public int getListDestinationCount() {
        return this.listDestination_.size();
    }

    public String getListDestination(int index) {
        return this.listDestination_.get(index);
    }

    public ByteString getListDestinationBytes(int index) {
        return ByteString.copyFromUtf8(this.listDestination_.get(index));
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a", new Object[]{"listDestination_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail.class) {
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
