package com.solrerio;

import kotlin.jvm.functions.Function1;

public interface lg2 extends Function1<Object, Object> {
}
