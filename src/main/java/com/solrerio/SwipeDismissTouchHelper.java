/*
 * Sets up a SwipeDismissBehavior for start-to-end swipes that fade between 10% and 60% of the
 * swipe distance, and lets only SnackbarLayout views be swiped. onTouchEvent pauses the snackbar
 * timeout on a press inside the view and restores it on release or cancel. Both calls pass
 * dismissListener as it stands when the event arrives.
 */
package com.solrerio;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.Snackbar;

public class SwipeDismissTouchHelper {
    public SnackbarManager.Callback dismissListener;

    public SwipeDismissTouchHelper(SwipeDismissBehavior<?> swipeDismissBehavior) {
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public boolean canSwipe(View view) {
        return view instanceof Snackbar.SnackbarLayout;
    }

    public void onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                SnackbarManager.getInstance().restoreTimeoutIfPaused(this.dismissListener);
            }
        } else if (coordinatorLayout.isPointInChildBounds(view, (int) motionEvent.getX(), (int) motionEvent.getY())) {
            SnackbarManager.getInstance().pauseTimeout(this.dismissListener);
        }
    }
}
