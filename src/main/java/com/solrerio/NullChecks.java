package com.solrerio;

public final class NullChecks {
    private NullChecks() {
    }

    /** The value, which must not be null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
