/*
 * A type that reports a class's name through getName.
 */
package com.solrerio;

public interface ClassInfo {
    String getName();
}
