package com.solrerio;

/**
 * Holds the source that entries are built from.
 */
public final class SourceHolder {
    private final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }

    public static Object extractSource(SourceHolder holder) {
        return holder.source;
    }
}
