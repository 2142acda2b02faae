package com.solrerio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface omg extends MessageLiteOrBuilder {
}
