package com.solrerio;

/**
 * A reference a lambda can change.
 */
public final class ir5<T> {
    public T element;
}
