package org.zenritec.sdk.toolkit.util.lang;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Stand-in for the framework's ObjUtil (no registry serves it), handing on to commons-lang3.
 */
public abstract class ObjUtil {

    private ObjUtil() {
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return ObjectUtils.defaultIfNull(value, defaultValue);
    }
}
