package com.solrerio;

/**
 * One item of a summary.
 */
public interface SummaryItem {
}
