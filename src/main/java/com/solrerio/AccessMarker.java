package com.solrerio;

/**
 * Marks the constructors that generated messages call for their builders; never instantiated.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
