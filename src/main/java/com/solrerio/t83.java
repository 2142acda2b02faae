package com.solrerio;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class t83 {
    private t83() {
    }

    /** The marker a suspend function returns when it suspended. */
    public static Object d() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
