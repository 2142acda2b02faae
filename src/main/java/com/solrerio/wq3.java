package com.solrerio;

import kotlin.jvm.internal.Lambda;

public abstract class wq3 extends Lambda<Object> {
    public wq3(int arity) {
        super(arity);
    }
}
