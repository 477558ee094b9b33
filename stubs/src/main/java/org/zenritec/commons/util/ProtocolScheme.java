package org.zenritec.commons.util;

/**
 * Stand-in for the framework's ProtocolScheme (no registry serves it): a web protocol with its
 * URL scheme and default port.
 */
public enum ProtocolScheme {

    HTTP("http", 80),
    HTTPS("https", 443);

    private final String scheme;

    private final int defaultPort;

    ProtocolScheme(String scheme, int defaultPort) {
        this.scheme = scheme;
        this.defaultPort = defaultPort;
    }

    public String scheme() {
        return scheme;
    }

    public int defaultPort() {
        return defaultPort;
    }
}
