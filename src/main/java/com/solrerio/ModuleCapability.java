package com.solrerio;

/**
 * A key under which a module offers a capability of type T.
 */
public final class ModuleCapability<T> {
    public final String name;

    public ModuleCapability(String name) {
        this.name = name;
    }
}
