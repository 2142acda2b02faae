package com.solrerio;

/**
 * Where a media stream's bytes are read from.
 */
public interface DataSource {
}
