package org.zenritec.commons.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Stand-in for the framework's Networks (no registry serves it): this machine's host name and
 * address, as the JDK resolves them.
 */
public abstract class Networks {

    public static final String LOCAL_HOSTNAME;

    public static final String LOCAL_ADDRESS_IP;

    static {
        InetAddress localHost;
        try {
            localHost = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            localHost = InetAddress.getLoopbackAddress();
        }
        LOCAL_HOSTNAME = localHost.getHostName();
        LOCAL_ADDRESS_IP = localHost.getHostAddress();
    }

    private Networks() {
    }
}
