/*
 * Completes one future at most once. complete and fail return true only for the first outcome;
 * every later call returns false.
 */
package com.solrerio;

import java.util.concurrent.CompletableFuture;

/**
 * Completes a result once; future() is its future.
 */
public final class ResultCompleter<T> {
    private final CompletableFuture<T> future = new CompletableFuture<>();

    public ResultCompleter(Object tag) {
    }

    public CompletableFuture<T> future() {
        return future;
    }

    public boolean complete(T value) {
        return future.complete(value);
    }

    public boolean fail(Throwable error) {
        return future.completeExceptionally(error);
    }
}
