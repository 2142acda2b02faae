package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks Kotlin's compiler inserts.
 */
public final class r83 {
    private r83() {
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
