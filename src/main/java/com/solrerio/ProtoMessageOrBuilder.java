package com.solrerio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
