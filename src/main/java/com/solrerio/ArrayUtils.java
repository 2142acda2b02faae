package com.solrerio;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * The index of the last element below value (at or below it when inclusive) in the sorted
     * array; -1 when there is none, or 0 when stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return stayInBounds ? Math.max(0, high) : high;
    }

    /**
     * The index of the first element above value (at or above it when inclusive) in the sorted
     * array; array.length when there is none, or the last index when stayInBounds.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] > value || (inclusive && array[mid] == value)) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, low) : low;
    }
}
