/*
 * Builds HashMaps with the requested capacity and load factor 1.0, so a map resizes only after its
 * entries exceed that capacity.
 */
package com.solrerio;

import java.util.HashMap;
import java.util.Map;

public final class HashMapFactory implements MapFactory {
    @Override // com.solrerio.MapFactory
    public final Map newMap(int i) {
        return new HashMap<>(i, 1.0f);
    }
}
