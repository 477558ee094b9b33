package org.zenritec.core.application;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the framework's DefaultApplicationMetadata (no registry serves it): metadata held
 * in the map it is given; newMetadata copies the caller's map.
 */
public class DefaultApplicationMetadata extends AbstractMap<String, String> implements ApplicationInfoMetadata {

    private final Map<String, String> entries;

    DefaultApplicationMetadata(Map<String, String> entries) {
        this.entries = entries;
    }

    public static ApplicationInfoMetadata newMetadata(Map<String, String> metadata) {
        return new DefaultApplicationMetadata(null == metadata ? new HashMap<>() : new HashMap<>(metadata));
    }

    @Override
    public String put(String key, String value) {
        return entries.put(key, value);
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        return entries.entrySet();
    }
}
