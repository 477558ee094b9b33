package org.zenritec.commons.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the framework's DateTimes (no registry serves it): dates in the JDK's full
 * format of a locale.
 */
public abstract class DateTimes {

    private DateTimes() {
    }

    public static String formatDateFullLocale(long timestamp, Locale locale) {
        return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, locale).format(new Date(timestamp));
    }
}
