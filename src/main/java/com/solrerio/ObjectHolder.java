package com.solrerio;

public final class ObjectHolder implements loa {
    public static final ObjectHolder INSTANCE = new ObjectHolder();
}
