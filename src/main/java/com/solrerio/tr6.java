package com.solrerio;

/**
 * A subscription that can be ended.
 */
public interface tr6 {
    void dispose();
}
