package com.solrerio;

import android.os.Handler;
import android.os.Looper;

/**
 * Times out the snackbar on screen: show starts its timeout; pauseTimeout pauses it (while the
 * user touches the snackbar) and restoreTimeoutIfPaused restores it.
 */
public final class SnackbarManager {
    private static final SnackbarManager INSTANCE = new SnackbarManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback current;
    private long duration;
    private boolean paused;
    private final Runnable timeout = () -> {
        Callback shown = current;
        current = null;
        if (shown != null) {
            shown.dismiss(DISMISS_EVENT_TIMEOUT);
        }
    };

    public static final int DISMISS_EVENT_TIMEOUT = 2;

    /** The snackbar: told when it is dismissed. */
    public interface Callback {
        void dismiss(int event);
    }

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    /** Shows the snackbar for durationMillis, replacing the one on screen. */
    public void show(long durationMillis, Callback callback) {
        handler.removeCallbacks(timeout);
        current = callback;
        duration = durationMillis;
        paused = false;
        handler.postDelayed(timeout, durationMillis);
    }

    public void pauseTimeout(Callback callback) {
        if (callback != null && callback == current && !paused) {
            paused = true;
            handler.removeCallbacks(timeout);
        }
    }

    public void restoreTimeoutIfPaused(Callback callback) {
        if (callback != null && callback == current && paused) {
            paused = false;
            handler.postDelayed(timeout, duration);
        }
    }
}
