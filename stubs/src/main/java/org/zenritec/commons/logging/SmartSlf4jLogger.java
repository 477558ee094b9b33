package org.zenritec.commons.logging;

import org.slf4j.Logger;

/**
 * Stand-in for the framework's SmartSlf4jLogger (no registry serves it): wraps an slf4j Logger.
 */
public class SmartSlf4jLogger {

    private final Logger logger;

    SmartSlf4jLogger(Logger logger) {
        this.logger = logger;
    }
}
