/*
 * Receives reports of class hierarchies with unresolved superclasses and of members that fail
 * visibility checks.
 */
package com.solrerio;

import java.util.List;

public interface HierarchyErrorReporter {
    void reportIncompleteHierarchy(ClassInfo descriptor, List<String> unresolvedSuperClasses);

    void reportVisibilityFailure(MemberInfo descriptor);
}
