/*
 * A callback that takes one untyped value per onValue call.
 */
package com.solrerio;

public interface ValueListener {
    void onValue(Object obj);
}
