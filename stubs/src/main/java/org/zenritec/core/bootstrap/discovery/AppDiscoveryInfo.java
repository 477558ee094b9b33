package org.zenritec.core.bootstrap.discovery;

/**
 * Stand-in for the framework's AppDiscoveryInfo (no registry serves it): heartbeat and expiration
 * seconds of a registration.
 */
public class AppDiscoveryInfo {

    private int heartbeatSeconds;
    private int expirationSeconds;

    public int getHeartbeatSeconds() {
        return heartbeatSeconds;
    }

    public void setHeartbeatSeconds(int heartbeatSeconds) {
        this.heartbeatSeconds = heartbeatSeconds;
    }

    public int getExpirationSeconds() {
        return expirationSeconds;
    }

    public void setExpirationSeconds(int expirationSeconds) {
        this.expirationSeconds = expirationSeconds;
    }
}
