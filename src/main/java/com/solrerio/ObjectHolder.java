/*
 * Shared singleton implementation of HeldObject, reached through INSTANCE.
 */
package com.solrerio;

public final class ObjectHolder implements HeldObject {
    public static final ObjectHolder INSTANCE = new ObjectHolder();
}
