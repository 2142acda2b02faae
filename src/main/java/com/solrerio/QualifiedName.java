package com.solrerio;

/**
 * A dot-separated name, such as a package's.
 */
public final class QualifiedName {
    public final String name;

    public QualifiedName(String name) {
        this.name = name;
    }
}
