/*
 * Abstract summary record whose subclasses supply the item list, a primary item, and start, end
 * and timestamp values; the base record receives null.
 */
package com.solrerio;

import java.util.List;

public abstract class ActivitySummary extends SummaryRecord {
    public ActivitySummary() {
        super(null);
    }

    @Override // com.solrerio.SummaryRecord
    public abstract List<SummaryItem> getItems();

    public abstract SummaryItem getPrimaryItem();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract long getTimestamp();
}
