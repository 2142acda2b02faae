package com.solrerio;

public interface ClassFilter {
    boolean isClassAllowed(Class<?> cls);

    boolean isEventAllowed(a02 event);
}
