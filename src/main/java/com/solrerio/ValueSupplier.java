/*
 * Hands out an untyped value on demand through get.
 */
package com.solrerio;

public interface ValueSupplier {
    Object get();
}
