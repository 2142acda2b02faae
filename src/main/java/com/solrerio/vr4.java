package com.solrerio;

import kotlin.jvm.functions.Function1;

/**
 * The notification-access setup step, as the app runs it: its status stream and the actions the
 * Dart side may take.
 */
public interface vr4 {
    /** Why access was denied. */
    enum a_2 { UNKNOWN, DENIED }

    /** The step's status: not requested yet (b_2), requesting (d), granted (c), or denied (a_2). */
    abstract class b {
        private b() {
        }

        public static final class a_2 extends b {
            private final vr4.a_2 reason;

            public a_2(vr4.a_2 reason) {
                this.reason = reason;
            }

            public vr4.a_2 a() {
                return reason;
            }
        }

        public static final class b_2 extends b {
            public static final b_2 a = new b_2();
        }

        public static final class c extends b {
            public static final c a = new c();
        }

        public static final class d extends b {
            public static final d a = new d();
        }
    }

    /** Status changes: a subscribes a listener of b values until the subscription is disposed. */
    interface StatusStream {
        tr6 a(Function1<Object, Object> listener);
    }

    StatusStream e();

    /** Navigates back; true when the step handled it. */
    boolean d();

    /** Asks the user for notification access. */
    void h();

    /** Finishes the step. */
    void a();

    /** Skips the step. */
    void g();
}
