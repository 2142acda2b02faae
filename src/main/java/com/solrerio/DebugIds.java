package com.solrerio;

public final class DebugIds {
    private DebugIds() {
    }

    /** A short tag telling objects apart: the identity hash in hex. */
    public static String identityOf(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
