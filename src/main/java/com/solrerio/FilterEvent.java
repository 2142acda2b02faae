package com.solrerio;

/**
 * An event a class filter is asked about.
 */
public interface FilterEvent {
}
