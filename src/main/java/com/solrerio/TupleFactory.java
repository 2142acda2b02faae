package com.solrerio;

import kotlin.Pair;

public final class TupleFactory {
    private TupleFactory() {
    }

    public static <A, B> Pair<A, B> pair(A first, B second) {
        return new Pair<>(first, second);
    }
}
