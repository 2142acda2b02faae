package com.solrerio;

import java.util.List;

/**
 * A record summing up items.
 */
public abstract class SummaryRecord {
    public SummaryRecord(ConstructorMarker marker) {
    }

    public abstract List<SummaryItem> getItems();
}
