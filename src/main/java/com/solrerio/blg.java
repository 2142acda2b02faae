package com.solrerio;

/**
 * Says whether an enum number is known.
 */
public interface blg {
    boolean d(int i);
}
