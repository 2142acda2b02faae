package com.solrerio;

import com.google.protobuf.Internal;

public final class KnownValueChecker implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new KnownValueChecker();

    // Accepts only numbers that map to a known LogLevel value.
    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return LogLevel.forNumber(i) != null;
    }
}
