package com.solrerio;

/**
 * A when over an enum or sealed type met a value it does not name.
 */
public class jq4 extends RuntimeException {
}
