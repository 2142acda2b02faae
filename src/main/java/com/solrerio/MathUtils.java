package com.solrerio;

public final class MathUtils {
    private MathUtils() {
    }

    public static int coerceAtLeast(int value, int minimum) {
        return Math.max(value, minimum);
    }
}
