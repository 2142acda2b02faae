package com.solrerio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A message: l writes it to a stream, v gives its parser.
 */
public interface nmg {
    void l(OutputStream output) throws IOException;

    vmg<?> v();
}
