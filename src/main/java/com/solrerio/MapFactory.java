package com.solrerio;

import java.util.Map;

public interface MapFactory {
    /** An empty map sized for about i entries. */
    Map newMap(int i);
}
