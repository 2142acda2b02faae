package com.solrerio;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Bytes that are not a valid message.
 */
public class ilg extends InvalidProtocolBufferException {
    public ilg(InvalidProtocolBufferException cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
