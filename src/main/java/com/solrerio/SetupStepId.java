/*
 * Maps setup steps to protobuf wire numbers. getNumber returns a step's number, but throws
 * IllegalArgumentException for UNRECOGNIZED.
 */
package com.solrerio;

import com.google.protobuf.Internal;

/**
 * The setup steps, by wire number.
 */
public enum SetupStepId implements Internal.EnumLite {
    UnknownSetupStep(0),
    NotificationAccessSetupStep(1),
    UNRECOGNIZED(-1);

    private final int value;

    SetupStepId(int value) {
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
