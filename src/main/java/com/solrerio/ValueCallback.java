/*
 * Abstract callback whose subclasses handle one event object per onEvent call.
 */
package com.solrerio;

public abstract class ValueCallback {
    public abstract void onEvent(Object obj);
}
