package com.solrerio;

import kotlin.jvm.functions.Function2;

public interface zg2 extends Function2<Object, Object, Object> {
}
