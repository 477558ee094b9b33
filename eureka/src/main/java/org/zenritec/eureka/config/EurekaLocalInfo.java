/*
 * Holds the local settings for an Eureka instance: namespace, HTTP and HTTPS ports, URL prefix and
 * the health and status paths. Defaults are namespace "eureka", the ProtocolScheme default ports
 * and the actuator paths. Ports and prefix change only through the three-argument constructor or
 * the protected setters, while namespace and paths have public setters.
 */
package org.zenritec.eureka.config;

import org.zenritec.commons.util.ProtocolScheme;

public class EurekaLocalInfo {

    /** Eureka 数据命名空间 */
    private String namespace = "eureka";

    /** 应用微服务端口（http协议） */
    private int port = ProtocolScheme.HTTP.defaultPort();

    /** 应用微服务安全端口（https协议） */
    private int securePort = ProtocolScheme.HTTPS.defaultPort();

    /** 应用微服务 URL Prefix */
    private String urlPrefix;

    /** 应用微服务 健康检查路径 */
    private String healthCheckPath = "/actuator/health";

    /** 应用微服务 运行状态路径 */
    private String statusPagePath = "/actuator/info";

    public EurekaLocalInfo() {
    }

    /**
     * Stores the values as given with no range check; a port of 0 or below is kept unchanged.
     */
    public EurekaLocalInfo(int port, int securePort, String urlPrefix) {
        this.setPort(port);
        this.setSecurePort(securePort);
        this.setUrlPrefix(urlPrefix);
    }

    // ------------------- getter and setter methods -----------------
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
