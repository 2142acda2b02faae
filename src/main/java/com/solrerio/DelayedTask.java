/*
 * Posts a task's runnable with a delay on one main-looper Handler, which all instances share and
 * the first caller creates lazily. lastScheduledTime records when the last post was made, and zero
 * means nothing is scheduled. schedule always cancels first, so each task has at most one post
 * outstanding.
 */
package com.solrerio;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DelayedTask {
    /**
     * volatile together with the class lock in getHandler gives double-checked lazy creation.
     */
    public static volatile Handler mainHandler;
    public final AppServices scheduler;
    public final Runnable postRunnable;
    public volatile long lastScheduledTime;

    public DelayedTask(AppServices services) {
        Preconditions.checkNotNull(services);
        this.scheduler = services;
        this.postRunnable = new DelayedRunnable(this, services);
    }

    // The time argument is ignored; the task is simply marked as no longer scheduled.
    public static void clearScheduledTime(DelayedTask task, long time) {
        task.lastScheduledTime = 0L;
    }

    public final void cancel() {
        this.lastScheduledTime = 0;
        getHandler().removeCallbacks(this.postRunnable);
    }

    public abstract void execute();

    public final Handler getHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedTask.class) {
            // Checked again under the lock because another thread may have created the handler
            // between the first check and taking the lock.
            if (mainHandler == null) {
                mainHandler = new MainHandler(this.scheduler.getContext().getMainLooper());
            }
        }
        return mainHandler;
    }

    public final boolean isScheduled() {
        return this.lastScheduledTime != 0;
    }

    public final void schedule(long j) {
        cancel();
        // A negative delay only cancels; nothing is posted and the task stays unscheduled.
        if (j >= 0) {
            this.lastScheduledTime = this.scheduler.getClock().currentTimeMillis();
            // postDelayed returns false when the post cannot be queued; the failure is logged and
            // lastScheduledTime stays set.
            if (!getHandler().postDelayed(this.postRunnable, j)) {
                this.scheduler.getLogger().errorLog().log("Failed to schedule delayed post. time", Long.valueOf(j));
            }
        }
    }
}
