package com.solrerio;

import kotlin.Unit;

public final class ug7 {
    public static final Unit a = Unit.INSTANCE;

    private ug7() {
    }
}
