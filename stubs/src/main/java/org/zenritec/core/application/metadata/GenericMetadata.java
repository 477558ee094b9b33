package org.zenritec.core.application.metadata;

import java.util.Map;

/**
 * Stand-in for the framework's GenericMetadata (no registry serves it): a String map whose
 * entries are read through getMetadata.
 */
public interface GenericMetadata extends Map<String, String> {

    default String getMetadata(String key) {
        return get(key);
    }
}
