package org.zenritec.commons.util;

import org.apache.commons.text.StringEscapeUtils;

/**
 * Stand-in for the framework's StringEscapes (no registry serves it), handing on to commons-text.
 */
public abstract class StringEscapes {

    private StringEscapes() {
    }

    public static String escapeHtml(String value) {
        return StringEscapeUtils.escapeHtml4(value);
    }
}
