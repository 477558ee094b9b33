package org.zenritec.commons.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the framework's Colls (no registry serves it): new and copied collections.
 */
public abstract class Colls {

    private Colls() {
    }

    public static boolean notEmptyMap(Map<?, ?> map) {
        return null != map && !map.isEmpty();
    }

    public static <K, V> Map<K, V> map() {
        return new HashMap<>();
    }

    public static <K, V> Map<K, V> map(Map<? extends K, ? extends V> map) {
        return new HashMap<>(map);
    }

    public static <K, V> Map<K, V> linkedMap() {
        return new LinkedHashMap<>();
    }

    public static <T> List<T> list() {
        return new ArrayList<>();
    }
}
