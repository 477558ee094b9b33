/*
 * Holds the namespace, plain and secure ports, URL prefix, and health and status paths for a local
 * Eureka instance, with port defaults taken from the HTTP and HTTPS protocol schemes.
 */
package org.zenritec.eureka.base.config;

import org.zenritec.commons.util.ProtocolScheme;

public class EurekaLocalInfo {

    private String namespace = "eureka";

    /**
     * These default ports stay in place when the no-argument constructor is used.
     */
    private int port = ProtocolScheme.HTTP.defaultPort();
    private int securePort = ProtocolScheme.HTTPS.defaultPort();
    private String urlPrefix;
    private String healthCheckPath = "/actuator/health";
    private String statusPagePath = "/actuator/info";

    public EurekaLocalInfo() {
    }

    /**
     * Ports and prefix change only through this constructor or the protected setters, which are
     * reachable from subclasses and the same package; namespace and paths keep their defaults
     * unless set.
     */
    public EurekaLocalInfo(int port, int securePort, String urlPrefix) {
        this.setPort(port);
        this.setSecurePort(securePort);
        this.setUrlPrefix(urlPrefix);
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public int getPort() {
        return port;
    }

    public int getSecurePort() {
        return securePort;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public String getHealthCheckPath() {
        return healthCheckPath;
    }

    public void setHealthCheckPath(String healthCheckPath) {
        this.healthCheckPath = healthCheckPath;
    }

    public String getStatusPagePath() {
        return statusPagePath;
    }

    public void setStatusPagePath(String statusPagePath) {
        this.statusPagePath = statusPagePath;
    }

    protected void setPort(int port) {
        this.port = port;
    }

    protected void setSecurePort(int securePort) {
        this.securePort = securePort;
    }

    protected void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
