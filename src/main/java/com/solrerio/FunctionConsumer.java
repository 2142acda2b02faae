/*
 * Adapts a Kotlin one-argument function to ValueListener, passing each value to it and discarding
 * what it returns; a null function is rejected when constructed.
 */
package com.solrerio;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements ValueListener {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onValue(Object obj) {
        this.function.invoke(obj);
    }
}
