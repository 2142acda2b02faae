package com.solrerio;

/**
 * A module of the program being analysed.
 */
public interface ModuleInfo {
}
