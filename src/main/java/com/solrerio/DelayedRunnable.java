package com.solrerio;

/**
 * Runs a scheduled DelayedTask: it stops being scheduled, then executes.
 */
public final class DelayedRunnable implements Runnable {
    private final DelayedTask task;
    private final AppServices services;

    public DelayedRunnable(DelayedTask task, AppServices services) {
        this.task = task;
        this.services = services;
    }

    @Override
    public void run() {
        DelayedTask.clearScheduledTime(task, services.getClock().currentTimeMillis());
        task.execute();
    }
}
