/*
 * Decides which classes and which filter events are allowed through.
 */
package com.solrerio;

public interface ClassFilter {
    boolean isClassAllowed(Class<?> cls);

    boolean isEventAllowed(FilterEvent event);
}
