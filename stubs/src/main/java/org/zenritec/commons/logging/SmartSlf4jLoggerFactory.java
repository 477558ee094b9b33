package org.zenritec.commons.logging;

import org.slf4j.LoggerFactory;

/**
 * Stand-in for the framework's SmartSlf4jLoggerFactory (no registry serves it).
 */
public abstract class SmartSlf4jLoggerFactory {

    private SmartSlf4jLoggerFactory() {
    }

    public static SmartSlf4jLogger getLogger(Class<?> type) {
        return new SmartSlf4jLogger(LoggerFactory.getLogger(type));
    }
}
