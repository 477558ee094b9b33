/*
 * Builds a Eureka instance description from the application's host data and ports, and turns it
 * into flat configuration properties whose keys all start with a caller-supplied namespace. The
 * constructor builds every key first, then sets the id, name, ports, scheme, home page URL and the
 * health and status URLs in a fixed order, because several protected setters both store a value
 * and write it into the inherited getProperties() store. toConfigPtopeties then adds the remaining
 * fields to that store and returns a copy that also holds lease timings and metadata entries.
 */
package org.zenritec.eureka.base.config;

import com.netflix.appinfo.InstanceInfo;

import java.util.Objects;
import java.util.Properties;

import org.springframework.lang.NonNull;
import org.zenritec.commons.util.ProtocolScheme;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;
import org.zenritec.eureka.config.EurekaBaseComponentInfo;
import org.zenritec.sdk.toolkit.util.lang.StrUtil;

/**
 * Each property-writing setter needs its key field already built, which is why the constructor
 * assigns every key before it calls any setter.
 */
public class EurekaInstanceInfo extends EurekaBaseComponentInfo {

    private static final long serialVersionUID = 1909868324306366357L;
    /**
     * The constructor pushes these into the shared AppDiscoveryInfo, overwriting whatever
     * heartbeat and expiration it carried; they later appear as the lease renewal interval and
     * lease duration properties.
     */
    public static final int DEFAULT_HEARTBEAT_SECONDS = 30;
    public static final int DEFAULT_EXPIRATION_SECONDS = 90;

    /**
     * Source of the instance id, name, IP address and host; getIpAddr and getHostname read it on
     * each call, while the URLs built in the constructor keep the address seen at construction.
     */
    private ApplicationInfo applicationInfo;
    /**
     * Shared with the caller: the constructor writes lease defaults into it and toConfigPtopeties
     * reads them back.
     */
    private AppDiscoveryInfo appDiscoveryInfo;

    private String namespace;
    /**
     * Full property keys, each the namespace plus a fixed suffix; with namespace "eureka",
     * portEnabledKey is "eureka.port.enabled" and leaseDurationKey is "eureka.lease.duration".
     */
    private String instanceIdKey;
    private String nameKey;
    private String portKey;
    private String portEnabledKey;
    private String securePortKey;
    private String securePortEnabledKey;
    private String vipAddressKey;
    private String secureVipAddressKey;
    private String homePageUrlKey;
    private String healthCheckUrlKey;
    private String secureHealthCheckUrlKey;
    private String statusPageUrlKey;
    private String leaseRenewalIntervalKey;
    private String leaseDurationKey;
    private String trafficEnabledKey;
    private String metadataKey;

    private String instanceId;
    private String name;
    private int port;
    private boolean portEnabled = true;
    /**
     * -1 keeps the secure port disabled until setSecurePort receives a positive value.
     */
    private int securePort = -1;
    private boolean securePortEnabled = false;
    /**
     * Only changes getHostname; the home page, health and status URLs use the IP address either
     * way.
     */
    private boolean preferIpAddr = false;

    private String vipAddr;
    private String secureVipAddr;

    private String homePageUrl;
    /**
     * The constructor replaces this with the trimmed caller value, so a null argument yields an
     * empty path rather than this default.
     */
    private String healthCheckPath = "/actuator/health";
    private String healthCheckUrl;
    private String secureHealthCheckUrl;
    private String statusPagePath = "/actuator/info";
    private String statusPageUrl;

    private boolean trafficEnabled = false;

    /**
     * Stored, hashed and compared, but not written to any property by this class.
     */
    private InstanceInfo.InstanceStatus initialStatus = InstanceInfo.InstanceStatus.UP;

    private String urlPrefix;
    /**
     * Replaced in the constructor: https when the secure port is enabled, otherwise http.
     */
    private String instanceUrlScheme = ProtocolScheme.HTTP.scheme();

    /**
     * applicationInfo and appDiscoveryInfo are dereferenced during construction, so both must be
     * non-null.
     */
    public EurekaInstanceInfo(@NonNull ApplicationInfo applicationInfo, @NonNull AppDiscoveryInfo appDiscoveryInfo,
                              @NonNull String namespace, int port, int securePort, String urlPrefix,
                              String healthCheckPath, String statusPagePath) {
        this.applicationInfo = applicationInfo;
        this.appDiscoveryInfo = appDiscoveryInfo;

        this.namespace = namespace;
        this.instanceIdKey = String.format("%s.%s", this.namespace, "instanceId");
        this.nameKey = String.format("%s.%s", this.namespace, "name");
        this.portKey = String.format("%s.%s", this.namespace, "port");
        this.portEnabledKey = String.format("%s.%s", this.namespace, "port.enabled");
        this.securePortKey = String.format("%s.%s", this.namespace, "securePort");
        this.securePortEnabledKey = String.format("%s.%s", this.namespace, "securePort.enabled");
        this.vipAddressKey = String.format("%s.%s", this.namespace, "vipAddress");
        this.secureVipAddressKey = String.format("%s.%s", this.namespace, "secureVipAddress");
        this.homePageUrlKey = String.format("%s.%s", this.namespace, "homePageUrl");
        this.healthCheckUrlKey = String.format("%s.%s", this.namespace, "healthCheckUrl");
        this.secureHealthCheckUrlKey = String.format("%s.%s", this.namespace, "secureHealthCheckUrl");
        this.statusPageUrlKey = String.format("%s.%s", this.namespace, "statusPageUrl");
        this.leaseRenewalIntervalKey = String.format("%s.%s", this.namespace, "lease.renewalInterval");
        this.leaseDurationKey = String.format("%s.%s", this.namespace, "lease.duration");
        this.trafficEnabledKey = String.format("%s.%s", this.namespace, "traffic.enabled");
        this.metadataKey = String.format("%s.%s", this.namespace, "metadata");

        // Falls back to the application id when no explicit instance id is set; toConfigPtopeties
        // writes instanceId without a blank check, so it needs a non-null value here.
        this.setInstanceId(StrUtil.defaultIfEmpty(this.applicationInfo.getInstanceId(), this.applicationInfo.getId()));
        this.setName(this.applicationInfo.getName());
        // The port setters run before the scheme and home page URL are chosen, because both read
        // securePortEnabled, which only setSecurePort computes.
        this.setPort(port);
        this.setSecurePort(securePort);
        // Example: port 8080 with securePort 0 leaves the secure port disabled, giving scheme
        // http.
        this.instanceUrlScheme = this.isSecurePortEnabled() ? ProtocolScheme.HTTPS.scheme() :
                ProtocolScheme.HTTP.scheme();
        this.urlPrefix = urlPrefix;
        this.setHomePageUrl(String.format("%s://%s:%s%s",
                this.getInstanceUrlScheme(),
                this.getIpAddr(),
                this.isSecurePortEnabled() ? this.getSecurePort() : this.getPort(),
                StrUtil.defaultIfEmpty(this.getUrlPrefix(), ""))
        );
        // Must follow setHomePageUrl, since both path setters append their path to the current
        // home page URL; called earlier they would start with "null".
        this.setHealthCheckPath(healthCheckPath);
        this.setStatusPagePath(statusPagePath);

        // Not stored in getProperties(); toConfigPtopeties reads these on every call, so later
        // changes to appDiscoveryInfo still reach the returned properties.
        this.appDiscoveryInfo.setHeartbeatSeconds(DEFAULT_HEARTBEAT_SECONDS);
        this.appDiscoveryInfo.setExpirationSeconds(DEFAULT_EXPIRATION_SECONDS);
    }

    /**
     * Writes name, instanceId, VIP addresses and the traffic flag into the inherited store, where
     * they persist across calls, then returns a fresh copy; lease timings and metadata go only
     * into the copy. A blank name or VIP address is skipped, leaving any earlier value for that
     * key in place.
     */
    @Override
    public Properties toConfigPtopeties() {
        if (StrUtil.isNotBlank(this.name)) {
            this.getProperties().setProperty(this.nameKey, this.name);
        }
        // Properties.setProperty rejects a null value, so a null instanceId fails here with a
        // NullPointerException.
        this.getProperties().setProperty(this.instanceIdKey, this.instanceId);
        if (StrUtil.isNotBlank(this.vipAddr)) {
            this.getProperties().setProperty(this.vipAddressKey, this.vipAddr);
        }
        if (StrUtil.isNotBlank(this.secureVipAddr)) {
            this.getProperties().setProperty(this.secureVipAddressKey, this.secureVipAddr);
        }
        this.getProperties().setProperty(this.trafficEnabledKey, String.valueOf(this.trafficEnabled));

        // Entries added to this copy below do not reach the instance's own store.
        Properties configProperties = new Properties();
        configProperties.putAll(this.getProperties());

        // A non-positive value omits the key; with the constructor defaults the copy holds a
        // renewal interval of "30" and a duration of "90".
        if (this.appDiscoveryInfo.getHeartbeatSeconds() > 0) {
            configProperties.put(this.leaseRenewalIntervalKey,
                    String.valueOf(this.appDiscoveryInfo.getHeartbeatSeconds()));
        }
        if (this.appDiscoveryInfo.getExpirationSeconds() > 0) {
            configProperties.put(this.leaseDurationKey,
                    String.valueOf(this.appDiscoveryInfo.getExpirationSeconds()));
        }

        // Each metadata entry becomes a key under the metadata prefix; for example, entry "zone"
        // with namespace "eureka" becomes "eureka.metadata.zone".
        this.getMetadataMap().forEach(
                (name, value) -> configProperties.put(String.format("%s.%s", this.metadataKey, name), value));
        return configProperties;
    }

    /**
     * Returns the raw IP address whatever preferIpAddr says; this is the address the constructor
     * places in the home page URL.
     */
    public String getIpAddr() {
        return this.applicationInfo.getIpAddress();
    }

    /**
     * With preferIpAddr set, returns the IP address in place of the host name.
     */
    public String getHostname() {
        return this.isPreferIpAddr() ? this.applicationInfo.getIpAddress() : this.applicationInfo.getHost();
    }

    public String getName() {
        return name;
    }

    public EurekaInstanceInfo setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isPortEnabled() {
        return portEnabled;
    }

    public boolean isSecurePortEnabled() {
        return securePortEnabled;
    }

    public boolean isPreferIpAddr() {
        return preferIpAddr;
    }

    public void setPreferIpAddr(boolean preferIpAddr) {
        this.preferIpAddr = preferIpAddr;
    }

    public String getVipAddr() {
        return vipAddr;
    }

    public EurekaInstanceInfo setVipAddr(String vipAddr) {
        this.vipAddr = vipAddr;
        return this;
    }

    public String getSecureVipAddr() {
        return secureVipAddr;
    }

    public EurekaInstanceInfo setSecureVipAddr(String secureVipAddr) {
        this.secureVipAddr = secureVipAddr;
        return this;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public EurekaInstanceInfo setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
        return this;
    }

    public EurekaInstanceInfo setInitialStatus(InstanceInfo.InstanceStatus initialStatus) {
        this.initialStatus = initialStatus;
        return this;
    }

    public InstanceInfo.InstanceStatus getInitialStatus() {
        return initialStatus;
    }

    public String getSecureHealthCheckUrl() {
        return secureHealthCheckUrl;
    }

    public String getInstanceUrlScheme() {
        return instanceUrlScheme;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    protected EurekaInstanceInfo setInstanceId(String instanceId) {
        this.instanceId = instanceId;
        return this;
    }

    protected int getPort() {
        return port;
    }

    /**
     * Marks the port enabled only when it is positive; portEnabledKey is written every time, but
     * portKey only for a positive port, so an earlier port value stays in the properties after a
     * later non-positive one.
     */
    protected EurekaInstanceInfo setPort(int port) {
        this.port = port;
        boolean portEnabled = this.port > 0;
        this.setPortEnabled(portEnabled);
        if (portEnabled) {
            this.getProperties().setProperty(portKey, String.valueOf(this.port));
        }
        return this;
    }

    protected int getSecurePort() {
        return securePort;
    }

    /**
     * Follows the same rule as setPort; its enabled flag decides which scheme and which port the
     * constructor puts in the home page URL.
     */
    protected EurekaInstanceInfo setSecurePort(int securePort) {
        this.securePort = securePort;
        boolean securePortEnabled = this.securePort > 0;
        this.setSecurePortEnabled(securePortEnabled);
        if (securePortEnabled) {
            this.getProperties().setProperty(securePortKey, String.valueOf(this.securePort));
        }
        return this;
    }

    /**
     * Writes the flag as "true" or "false" on every call, whether or not the stored port agrees
     * with it.
     */
    protected EurekaInstanceInfo setPortEnabled(boolean portEnabled) {
        this.portEnabled = portEnabled;
        this.getProperties().setProperty(portEnabledKey, String.valueOf(this.portEnabled));
        return this;
    }

    protected EurekaInstanceInfo setSecurePortEnabled(boolean securePortEnabled) {
        this.securePortEnabled = securePortEnabled;
        this.getProperties().setProperty(securePortEnabledKey, String.valueOf(this.securePortEnabled));
        return this;
    }

    /**
     * A null path becomes empty, so the health URL then equals the home page URL. The health URL
     * and the secure health URL are both computed from the current home page URL and written under
     * their keys; a later change to the home page URL does not rebuild them.
     */
    protected EurekaInstanceInfo setHealthCheckPath(String healthCheckPath) {
        this.healthCheckPath = StrUtil.trimToEmpty(healthCheckPath);
        this.setHealthCheckUrl(String.format("%s%s", this.getHomePageUrl(), this.healthCheckPath));
        this.getProperties().setProperty(this.healthCheckUrlKey, this.getHealthCheckUrl());

        this.secureHealthCheckUrl = String.format("%s%s", this.getHomePageUrl(), this.healthCheckPath);
        this.getProperties().setProperty(this.secureHealthCheckUrlKey, this.secureHealthCheckUrl);
        return this;
    }

    protected EurekaInstanceInfo setStatusPagePath(String statusPagePath) {
        this.statusPagePath = StrUtil.trimToEmpty(statusPagePath);
        this.setStatusPageUrl(String.format("%s%s", this.getHomePageUrl(), this.statusPagePath));
        this.getProperties().setProperty(this.statusPageUrlKey, this.getStatusPageUrl());
        return this;
    }

    protected String getHomePageUrl() {
        return homePageUrl;
    }

    /**
     * Writes the URL under homePageUrlKey, and setProperty throws on a null URL; the health and
     * status URLs are not rebuilt here.
     */
    protected EurekaInstanceInfo setHomePageUrl(String homePageUrl) {
        this.homePageUrl = homePageUrl;
        this.getProperties().setProperty(this.homePageUrlKey, this.homePageUrl);
        return this;
    }

    protected String getHealthCheckUrl() {
        return healthCheckUrl;
    }

    protected EurekaInstanceInfo setHealthCheckUrl(String healthCheckUrl) {
        this.healthCheckUrl = healthCheckUrl;
        return this;
    }

    protected String getStatusPageUrl() {
        return statusPageUrl;
    }

    protected EurekaInstanceInfo setStatusPageUrl(String statusPageUrl) {
        this.statusPageUrl = statusPageUrl;
        return this;
    }

    /**
     * Combines the superclass hash with every field of this class except applicationInfo and
     * appDiscoveryInfo, the same fields equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + Objects.hash(healthCheckPath, healthCheckUrl, healthCheckUrlKey, homePageUrl,
                homePageUrlKey, initialStatus, instanceId, instanceIdKey, instanceUrlScheme, leaseDurationKey,
                leaseRenewalIntervalKey, metadataKey, name, nameKey, namespace, port, portEnabled, portEnabledKey,
                portKey, preferIpAddr, secureHealthCheckUrl, secureHealthCheckUrlKey, securePort, securePortEnabled,
                securePortEnabledKey, securePortKey, secureVipAddr, secureVipAddressKey, statusPagePath, statusPageUrl,
                statusPageUrlKey, trafficEnabled, trafficEnabledKey, urlPrefix, vipAddr, vipAddressKey);
        return result;
    }

    /**
     * Checks super.equals first, then requires the exact same runtime class, so a subclass
     * instance never equals a plain EurekaInstanceInfo; applicationInfo and appDiscoveryInfo are
     * not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EurekaInstanceInfo other = (EurekaInstanceInfo) obj;
        return Objects.equals(healthCheckPath, other.healthCheckPath) && Objects.equals(healthCheckUrl,
                other.healthCheckUrl) && Objects.equals(healthCheckUrlKey, other.healthCheckUrlKey) && Objects.equals(
                homePageUrl, other.homePageUrl) && Objects.equals(homePageUrlKey, other.homePageUrlKey) &&
                initialStatus == other.initialStatus && Objects.equals(instanceId, other.instanceId) && Objects.equals(
                instanceIdKey, other.instanceIdKey) && Objects.equals(instanceUrlScheme, other.instanceUrlScheme) &&
                Objects.equals(leaseDurationKey, other.leaseDurationKey) && Objects.equals(leaseRenewalIntervalKey,
                other.leaseRenewalIntervalKey) && Objects.equals(metadataKey, other.metadataKey) &&
                Objects.equals(name, other.name) && Objects.equals(nameKey, other.nameKey) && Objects.equals(namespace
                , other.namespace) && port == other.port && portEnabled == other.portEnabled && Objects.equals(
                portEnabledKey, other.portEnabledKey) && Objects.equals(portKey, other.portKey)
                && preferIpAddr == other.preferIpAddr && Objects.equals(secureHealthCheckUrl,
                other.secureHealthCheckUrl) && Objects.equals(secureHealthCheckUrlKey, other.secureHealthCheckUrlKey)
                && securePort == other.securePort && securePortEnabled == other.securePortEnabled && Objects.equals(
                securePortEnabledKey, other.securePortEnabledKey) && Objects.equals(securePortKey, other.securePortKey
        ) && Objects.equals(secureVipAddr, other.secureVipAddr) && Objects.equals(secureVipAddressKey,
                other.secureVipAddressKey) && Objects.equals(statusPagePath, other.statusPagePath) && Objects.equals(
                statusPageUrl, other.statusPageUrl) && Objects.equals(statusPageUrlKey, other.statusPageUrlKey)
                && trafficEnabled == other.trafficEnabled && Objects.equals(trafficEnabledKey, other.trafficEnabledKey)
                && Objects.equals(urlPrefix, other.urlPrefix) && Objects.equals(vipAddr, other.vipAddr) &&
                Objects.equals(vipAddressKey, other.vipAddressKey);
    }

    /**
     * Prints the whole getProperties() store and the metadata map besides the fields.
     */
    @Override
    public String toString() {
        return "EurekaInstanceInfo [namespace=" + namespace + ", instanceIdKey=" + instanceIdKey + ", nameKey="
                + nameKey + ", portKey=" + portKey + ", portEnabledKey=" + portEnabledKey + ", securePortKey="
                + securePortKey + ", securePortEnabledKey=" + securePortEnabledKey + ", vipAddressKey=" + vipAddressKey
                + ", secureVipAddressKey=" + secureVipAddressKey + ", homePageUrlKey=" + homePageUrlKey + ", " +
                "healthCheckUrlKey=" + healthCheckUrlKey + ", secureHealthCheckUrlKey=" + secureHealthCheckUrlKey + ", " +
                "statusPageUrlKey=" + statusPageUrlKey + ", leaseRenewalIntervalKey=" + leaseRenewalIntervalKey + "," +
                " leaseDurationKey=" + leaseDurationKey + ", trafficEnabledKey=" + trafficEnabledKey + ", " +
                "metadataKey=" + metadataKey + ", instanceId=" + instanceId + ", name=" + name + ", port=" + port +
                ", portEnabled=" + portEnabled + ", securePort=" + securePort + ", securePortEnabled=" +
                securePortEnabled + ", preferIpAddr=" + preferIpAddr + ", vipAddr=" + vipAddr + ", secureVipAddr=" +
                secureVipAddr + ", homePageUrl=" + homePageUrl + ", healthCheckPath=" + healthCheckPath + ", " +
                "healthCheckUrl=" + healthCheckUrl + ", secureHealthCheckUrl=" + secureHealthCheckUrl + ", " +
                "statusPagePath=" + statusPagePath + ", statusPageUrl=" + statusPageUrl + ", trafficEnabled=" +
                trafficEnabled + ", initialStatus=" + initialStatus + ", urlPrefix=" + urlPrefix + ", " +
                "instanceUrlScheme=" + instanceUrlScheme + ", getMetadataMap()=" + getMetadataMap() + ", " +
                "getProperties()=" + getProperties() + "]";
    }

}
