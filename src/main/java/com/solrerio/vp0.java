package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class vp0 {
    private vp0() {
    }

    /** A scope running its coroutines in the context, with a job of its own. */
    public static up0 a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context)::getCoroutineContext;
    }
}
