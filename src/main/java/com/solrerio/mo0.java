package com.solrerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation: where a suspended computation resumes.
 */
public interface mo0 extends Continuation<Object> {
    /** The continuation itself when it is one, else one that hands on to it. */
    @SuppressWarnings("unchecked")
    static mo0 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof mo0) {
            return (mo0) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new mo0() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
