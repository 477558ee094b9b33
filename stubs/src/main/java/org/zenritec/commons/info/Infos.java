package org.zenritec.commons.info;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the framework's Infos (no registry serves it): the version of this build, which
 * Maven writes into build.properties beside this class.
 */
public abstract class Infos {

    private Infos() {
    }

    /**
     * The build's version without its qualifier: 1.0.0 for 1.0.0-SNAPSHOT.
     */
    public static String shortReleaseVersion() {
        Properties build = new Properties();
        try (InputStream in = Infos.class.getResourceAsStream("build.properties")) {
            build.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return build.getProperty("version").split("-", 2)[0];
    }
}
