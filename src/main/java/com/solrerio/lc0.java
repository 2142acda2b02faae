package com.solrerio;

/**
 * A time source a channel is configured with.
 */
public interface lc0 {
}
