package com.solrerio;

/**
 * What an api call produced.
 */
public interface ResultItem {
}
