package com.solrerio;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the app's main looper.
 */
public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
