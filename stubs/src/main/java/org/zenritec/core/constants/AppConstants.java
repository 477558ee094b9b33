package org.zenritec.core.constants;

/**
 * Stand-in for the framework's AppConstants (no registry serves it).
 */
public interface AppConstants {

    /** Environment type of a development machine. */
    String DEV = "dev";
}
