/*
 * An abstract record whose subclasses supply its items. The constructor ignores its marker
 * argument.
 */
package com.solrerio;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A record summing up items.
 */
public abstract class SummaryRecord {
    public SummaryRecord(DefaultConstructorMarker marker) {
    }

    public abstract List<SummaryItem> getItems();
}
