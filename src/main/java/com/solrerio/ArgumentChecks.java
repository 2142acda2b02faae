package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks for parameters and values, as Kotlin's compiler inserts them.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
