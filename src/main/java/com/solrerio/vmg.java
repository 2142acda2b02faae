package com.solrerio;

import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * A message parser; b parses a message from a stream.
 */
public interface vmg<T> extends Parser<T> {
    T b(InputStream input, rjg registry) throws ilg;
}
