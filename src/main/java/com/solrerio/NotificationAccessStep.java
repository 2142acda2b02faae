package com.solrerio;

import kotlin.jvm.functions.Function1;

/**
 * The notification-access setup step, as the app runs it: its status stream and the actions the
 * Dart side may take.
 */
public interface NotificationAccessStep {
    /** Why access was denied. */
    enum DenialReason { UNKNOWN, DENIED }

    /** The step's status: not requested yet, requesting, granted, or denied. */
    abstract class Status {
        private Status() {
        }

        public static final class Denied extends Status {
            private final DenialReason reason;

            public Denied(DenialReason reason) {
                this.reason = reason;
            }

            public DenialReason getReason() {
                return reason;
            }
        }

        public static final class NotRequested extends Status {
            public static final NotRequested INSTANCE = new NotRequested();
        }

        public static final class Granted extends Status {
            public static final Granted INSTANCE = new Granted();
        }

        public static final class Requesting extends Status {
            public static final Requesting INSTANCE = new Requesting();
        }
    }

    /** Status changes: subscribe a listener of Status values until the subscription is disposed. */
    interface StatusStream {
        Disposable subscribe(Function1<Object, Object> listener);
    }

    StatusStream statusStream();

    /** Navigates back; true when the step handled it. */
    boolean navigateBack();

    /** Asks the user for notification access. */
    void requestNotificationAccess();

    /** Finishes the step. */
    void finish();

    /** Skips the step. */
    void skip();
}
