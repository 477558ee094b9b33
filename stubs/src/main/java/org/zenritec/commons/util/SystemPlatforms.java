package org.zenritec.commons.util;

/**
 * Stand-in for the framework's SystemPlatforms (no registry serves it): the JVM's directories.
 */
public abstract class SystemPlatforms {

    public static final String JAVA_IO_TMPDIR = System.getProperty("java.io.tmpdir");

    public static final String USER_HOME = System.getProperty("user.home");

    public static final String USER_DIR = System.getProperty("user.dir");

    private SystemPlatforms() {
    }
}
