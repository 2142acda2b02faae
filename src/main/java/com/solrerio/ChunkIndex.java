package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

public final class ChunkIndex {
    public final DataSource dataSource;
    public final long durationUs;
    public final int[] flags;
    public final int length;
    public final int maximumSize;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;

    /**
     * offsets, sizes, timesUs and flags must all have the same length, or checkArgument rejects
     * them. The caller's flags array is kept and modified, not copied.
     */
    public ChunkIndex(DataSource dataSource, long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags, long durationUs) {
        Preconditions.checkArgument(sizes.length == timesUs.length);
        Preconditions.checkArgument(offsets.length == timesUs.length);
        Preconditions.checkArgument(flags.length == timesUs.length);
        this.dataSource = dataSource;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.length = offsets.length;
        // With empty arrays there is no last entry, so no flag is set.
        if (flags.length > 0) {
            // Mark the last entry.
            this.flags[this.flags.length - 1] |= 536870912;
        }
    }

    /**
     * Walks back from the floor index to the nearest entry with flag bit 1 set. Returns -1 if none
     * exists at or before that point.
     */
    public int getKeyframeBefore(long timeUs) {
        for (int i = ArrayUtils.binarySearchFloor(this.timesUs, timeUs, true, false); i >= 0; i--) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks forward from the ceil index to the first entry with flag bit 1 set, or returns -1.
     */
    public int getKeyframeAfter(long timeUs) {
        for (int i = ArrayUtils.binarySearchCeil(this.timesUs, timeUs, true, false); i < this.timesUs.length; i++) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
