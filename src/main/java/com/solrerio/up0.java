package com.solrerio;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope.
 */
public interface up0 extends CoroutineScope {
}
