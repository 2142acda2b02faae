package com.solrerio;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the pairs, in their order; a later pair with the same key wins. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
