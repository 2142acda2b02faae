package com.solrerio;

/**
 * The log levels an event can carry, by wire number.
 */
public enum LogLevel {
    DEBUG(1),
    INFO(2),
    WARNING(3),
    ERROR(4);

    private final int number;

    LogLevel(int number) {
        this.number = number;
    }

    /** The level with that number, or null. */
    public static LogLevel forNumber(int i) {
        for (LogLevel level : values()) {
            if (level.number == i) {
                return level;
            }
        }
        return null;
    }
}
