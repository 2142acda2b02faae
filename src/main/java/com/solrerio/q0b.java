package com.solrerio;

import java.util.concurrent.CompletableFuture;

/**
 * Completes a result once; a() is its future.
 */
public final class q0b<T> {
    private final CompletableFuture<T> future = new CompletableFuture<>();

    public q0b(Object tag) {
    }

    public CompletableFuture<T> a() {
        return future;
    }

    public boolean b(T value) {
        return future.complete(value);
    }

    public boolean c(Throwable error) {
        return future.completeExceptionally(error);
    }
}
