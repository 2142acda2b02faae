package com.solrerio;

/**
 * Completes a result once; a() is its future.
 */
public final class q0b<T> {
    private final zj6<T> future = new zj6<>();

    public q0b(Object tag) {
    }

    public zj6<T> a() {
        return future;
    }

    public boolean b(T value) {
        return future.complete(value);
    }

    public boolean c(Throwable error) {
        return future.completeExceptionally(error);
    }
}
