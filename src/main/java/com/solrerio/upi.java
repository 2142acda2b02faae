package com.solrerio;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of LogEventList.
 */
@SuppressWarnings("rawtypes")
public final class upi extends GeneratedMessageLite.Builder implements omg {
    public upi(AccessMarker marker) {
        super(LogEventList.getDefaultInstance());
    }

    public upi addItems(zki item) {
        copyOnWrite();
        LogEventList.addItems((LogEventList) instance, item);
        return this;
    }
}
