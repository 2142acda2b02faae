package com.solrerio;

/**
 * An object held for its identity.
 */
public interface HeldObject {
}
