package com.solrerio;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * The extensions a parser knows.
 */
public final class rjg {
    public final ExtensionRegistryLite registry;

    public rjg(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
