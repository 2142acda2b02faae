package com.solrerio;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The snackbar's layout.
 */
public class as extends FrameLayout {
    public as(Context context) {
        super(context);
    }
}
