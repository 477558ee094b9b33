package org.zenritec.sdk.toolkit.util.lang;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the framework's StrUtil (no registry serves it), handing on to commons-lang3.
 */
public abstract class StrUtil {

    private StrUtil() {
    }

    public static String defaultIfEmpty(String value, String defaultValue) {
        return StringUtils.defaultIfEmpty(value, defaultValue);
    }

    public static boolean isNotBlank(String value) {
        return StringUtils.isNotBlank(value);
    }

    public static String trimToEmpty(String value) {
        return StringUtils.trimToEmpty(value);
    }
}
