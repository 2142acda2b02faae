package com.solrerio;

import android.content.Context;

/**
 * What the app hands to its services: its context, a clock and a logger.
 */
public interface AppServices {
    Context getContext();

    Clock getClock();

    Logger getLogger();

    interface Clock {
        long currentTimeMillis();
    }

    interface Logger {
        Log errorLog();
    }

    interface Log {
        void log(String message, Object value);
    }
}
