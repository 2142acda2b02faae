package com.solrerio;

/**
 * Marks the synthetic constructors that only chain to another; never instantiated.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
