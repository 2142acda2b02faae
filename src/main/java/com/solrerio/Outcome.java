package com.solrerio;

/**
 * The outcome of a load: its value, or a Failure.
 */
public final class Outcome {
    private final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public static boolean isSuccess(Object value) {
        return !(value instanceof Failure);
    }

    public static final class Failure {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
