package com.solrerio;

import android.os.Handler;
import android.os.Looper;

/**
 * Times out the snackbar on screen: show starts its timeout; e pauses it (while the user touches
 * the snackbar) and f restores it.
 */
public final class pl6 {
    private static final pl6 INSTANCE = new pl6();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b current;
    private long duration;
    private boolean paused;
    private final Runnable timeout = () -> {
        b shown = current;
        current = null;
        if (shown != null) {
            shown.dismiss(DISMISS_EVENT_TIMEOUT);
        }
    };

    public static final int DISMISS_EVENT_TIMEOUT = 2;

    /** The snackbar: told when it is dismissed. */
    public interface b {
        void dismiss(int event);
    }

    public static pl6 b() {
        return INSTANCE;
    }

    /** Shows the snackbar for durationMillis, replacing the one on screen. */
    public void show(long durationMillis, b callback) {
        handler.removeCallbacks(timeout);
        current = callback;
        duration = durationMillis;
        paused = false;
        handler.postDelayed(timeout, durationMillis);
    }

    public void e(b callback) {
        if (callback != null && callback == current && !paused) {
            paused = true;
            handler.removeCallbacks(timeout);
        }
    }

    public void f(b callback) {
        if (callback != null && callback == current && paused) {
            paused = false;
            handler.postDelayed(timeout, duration);
        }
    }
}
