package com.solrerio;

import kotlin.coroutines.Continuation;

/**
 * A continuation: where a suspended computation resumes.
 */
public interface mo0 extends Continuation<Object> {
}
