/*
 * Singleton reporter that turns both reported problems, an unresolved superclass chain and a
 * member whose visibility cannot be determined, into IllegalStateException, so processing stops at
 * the first one.
 */
package com.solrerio;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IncompleteHierarchyReporter implements HierarchyErrorReporter {
    public static final IncompleteHierarchyReporter INSTANCE = new IncompleteHierarchyReporter();

    @Override
    public void reportIncompleteHierarchy(ClassInfo descriptor, List<String> unresolvedSuperClasses) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(unresolvedSuperClasses, "unresolvedSuperClasses");
        // The message holds the class name and the unresolved names in List.toString form, for
        // example "[a.B, c.D]".
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedSuperClasses);
    }

    @Override
    public void reportVisibilityFailure(MemberInfo descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }
}
