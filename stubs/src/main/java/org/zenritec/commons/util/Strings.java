package org.zenritec.commons.util;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the framework's Strings (no registry serves it), handing on to commons-lang3.
 */
public abstract class Strings {

    private Strings() {
    }

    public static String defaultIfEmpty(String value, String defaultValue) {
        return StringUtils.defaultIfEmpty(value, defaultValue);
    }

    public static boolean notBlank(String value) {
        return StringUtils.isNotBlank(value);
    }

    public static String trimToEmpty(String value) {
        return StringUtils.trimToEmpty(value);
    }
}
