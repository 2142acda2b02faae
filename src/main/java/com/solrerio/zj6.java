package com.solrerio;

import java.util.concurrent.CompletableFuture;

/**
 * The future of a result that q0b completes.
 */
public final class zj6<T> extends CompletableFuture<T> {
}
