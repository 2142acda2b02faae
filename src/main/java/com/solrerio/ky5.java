package com.solrerio;

import kotlin.ResultKt;

public final class ky5 {
    private ky5() {
    }

    /** Throws the failure a resumed continuation was given; a value passes. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
