package com.solrerio;

/**
 * Watches data being loaded; its empty-data handling runs when a load finds nothing.
 */
public class DataWatcher {
    private final Runnable emptyDataHandler;

    public DataWatcher(Runnable emptyDataHandler) {
        this.emptyDataHandler = emptyDataHandler;
    }

    public static void onEmptyData(DataWatcher watcher) {
        watcher.emptyDataHandler.run();
    }
}
