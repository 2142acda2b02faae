package com.solrerio;

/**
 * Computes and keeps the values of lazily built descriptors.
 */
public interface StorageManager {
}
