package com.solrerio;

/**
 * An entry built from a source, with optional metadata.
 */
public final class SourceEntry {
    public final Object source;
    public final Object metadata;

    public SourceEntry(Object source, Object metadata) {
        this.source = source;
        this.metadata = metadata;
    }
}
