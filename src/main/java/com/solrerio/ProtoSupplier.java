/*
 * On each get, builds a new SourceEntry from what SourceHolder.extractSource returns for the held
 * source, with null as the second argument.
 */
package com.solrerio;

public final class ProtoSupplier implements ValueSupplier {
    public final SourceHolder source;

    public ProtoSupplier(SourceHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return new SourceEntry(SourceHolder.extractSource(this.source), null);
    }
}
