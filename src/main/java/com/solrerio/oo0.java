package com.solrerio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of a suspend function's continuation: invokeSuspend re-enters the function.
 */
public abstract class oo0 extends ContinuationImpl implements mo0 {
    public oo0(mo0 completion) {
        super(completion);
    }
}
