package com.solrerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of a suspend lambda: create binds it to its argument and completion, invokeSuspend runs it.
 */
public abstract class sx6 extends SuspendLambda implements mo0 {
    public sx6(int arity, mo0 completion) {
        super(arity, completion);
    }

    public abstract mo0 create(Object value, mo0 completion);

    // How kotlinx.coroutines starts a lambda: with its own completion, handed on as a mo0.
    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(value, mo0.of(completion));
    }
}
