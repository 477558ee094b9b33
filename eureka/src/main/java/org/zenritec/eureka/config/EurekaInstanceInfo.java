/*
 * Builds the Eureka instance settings for one application as namespaced property keys and values.
 * The constructor derives every key from the namespace, then sets the id, name, ports, scheme,
 * home page URL and the health and status URLs in a fixed order, writing most values into the
 * inherited properties as it goes and setting the lease defaults on the discovery info.
 * toConfigPtopeties adds the name, id, VIP addresses and traffic flag to those shared properties,
 * then returns a copy extended with lease times and metadata entries. The health and status URLs
 * are computed from whatever home page URL is current when their path setter runs.
 */
package org.zenritec.eureka.config;

import com.netflix.appinfo.InstanceInfo;

import java.util.Objects;
import java.util.Properties;

import org.springframework.lang.NonNull;
import org.zenritec.commons.util.ProtocolScheme;
import org.zenritec.commons.util.Strings;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;

/**
 * Eureka 实例配置信息，用于生成 Eureka 实例的配置项。
 *
 */
public class EurekaInstanceInfo extends EurekaBaseComponentInfo {

    private static final long serialVersionUID = 1909868324306366357L;

    /**
     * Lease renewal interval in seconds that the constructor writes into the discovery info.
     */
    public static final int DEFAULT_HEARTBEAT_SECONDS = 30;

    /**
     * Lease expiry is three heartbeats: 3 × 30 = 90 seconds.
     */
    public static final int DEFAULT_EXPIRATION_SECONDS = 3 * DEFAULT_HEARTBEAT_SECONDS;

    /** 应用程序信息 */
    private ApplicationInfo applicationInfo;

    /** 应用程序注册/订阅配置 */
    private AppDiscoveryInfo appDiscoveryInfo;

    /** Eureka 数据命名空间 */
    private String namespace;

    /**
     * Each *Key field is a full property name built once in the constructor as namespace + "." +
     * suffix; with namespace "eureka" this one is "eureka.instanceId".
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

    /**
     * Prefix for metadata entries; each entry becomes "<metadataKey>.<entry name>" in the
     * properties returned by toConfigPtopeties.
     */
    private String metadataKey;

    /** 实例的应用程序应注册的唯一ID。 如果未提供，默认取 {@link ApplicationInfo#getId()} 的值 */
    private String instanceId;

    /**
     * 应注册到eureka服务器的实例名称。 默认取 {@link ApplicationInfo#getName()} 的值
     */
    private String name;

    /** 应向 Eureka 服务注册的实例端口（用于流量）。 */
    private int port;

    /**
     * 是否启用应用程序实例的正常流量（使用端口）。
     *
     * 设置 port 参数为小于等于 0 的值时禁用，默认启用端口。
     */
    private boolean portEnabled = true;

    /** 应向 Eureka服务注册的实例的安全端口（用于流量）。 默认为 -1 */
    private int securePort = -1;

    /**
     * 是否启用应用程序实例的安全流量（使用 securePort）。
     *
     * 设置 securePort 参数为大于 0 的值时启用此功能。 默认禁用安全端口
     */
    private boolean securePortEnabled = false;

    /**
     * 指示是否使用计算机的计算机名称或 ip 地址注册自身。
     *
     * 默认情况下，Eureka Client 注册使用计算机名称的实例。 将其设置为 'true' 使用 ip 地址
     */
    private boolean preferIpAddr = false;

    /**
     * 此实例要服务的虚拟主机名。 其他Eureka客户可以通过虚拟主机名来标识和与我们进行通信。
     */
    private String vipAddr;

    /**
     * 此实例要提供服务的安全虚拟主机名。 其他Eureka客户可以通过虚拟主机名来标识和与我们进行通信。
     */
    private String secureVipAddr;

    /**
     * 注册时要用于应用程序实例的默认地址的URL。
     * 使用实例协议、此应用程序实例的IP地址、端口和 {@link #getUrlPrefix()} 构建。
     */
    private String homePageUrl;

    /** 运行状况检查url的相对路径，相对于 {@link #homePageUrl}。默认路径为 /actuator/health */
    private String healthCheckPath = "/actuator/health";

    /**
     * 运行状况检查的绝对url，由 {@link #homePageUrl} 与
     * {@link #setHealthCheckPath(String)} 设置的路径拼接而成
     */
    private String healthCheckUrl;

    /**
     * healthCheckUrl的安全版本，由 {@link #homePageUrl} 与健康检查路径拼接而成。
     */
    private String secureHealthCheckUrl;

    /** 返回状态页信息的URL的相对路径 默认路径为 /actuator/info */
    private String statusPagePath = "/actuator/info";

    /**
     * 实例的状态页面的绝对url。由 {@link #homePageUrl} 与状态页路径拼接而成。
     */
    private String statusPageUrl;

    /** Eureka实例流量是否应启用 默认为 false，表示不启用 */
    private boolean trafficEnabled = false;

    /** 向Eureka服务注册时的初始状态 */
    private InstanceInfo.InstanceStatus initialStatus = InstanceInfo.InstanceStatus.UP;

    /** URL前缀，将应用在 URL 之前 */
    private String urlPrefix;

    /** 实例协议地址前缀 */
    private String instanceUrlScheme = ProtocolScheme.HTTP.scheme();

    /**
     * 构造方法
     *
     * @param applicationInfo
     *            非空， 应用程序信息
     * @param appDiscoveryInfo
     *            非空， 应用程序注册/订阅配置转换
     * @param namespace
     *            非空，Eureka 数据命名空间
     * @param port
     *            微服务端口（http 协议）
     * @param securePort
     *            微服务安全端口（https 协议）
     * @param urlPrefix
     *            URL 前缀，将拼接在 ip:port 之后，如 /xyz/actuator/health
     * @param healthCheckPath
     *            作用可以参考 setHealthCheckPath(String healthCheckPath)
     * @param statusPagePath
     *            作用可以参考 setStatusPagePath(String statusPagePath)
     */
    public EurekaInstanceInfo(@NonNull ApplicationInfo applicationInfo,
            @NonNull AppDiscoveryInfo appDiscoveryInfo, @NonNull String namespace,
            int port, int securePort, String urlPrefix, String healthCheckPath,
            String statusPagePath) {
        this.applicationInfo = applicationInfo;
        this.appDiscoveryInfo = appDiscoveryInfo;
        // The namespace must be assigned before the keys below, which are all formatted from it.
        this.namespace = namespace;
        // 初始化键值
        this.instanceIdKey = String.format("%s.%s", this.namespace, "instanceId");
        this.nameKey = String.format("%s.%s", this.namespace, "name");
        this.portKey = String.format("%s.%s", this.namespace, "port");
        this.portEnabledKey = String.format("%s.%s", this.namespace, "port.enabled");
        this.securePortKey = String.format("%s.%s", this.namespace, "securePort");
        this.securePortEnabledKey = String.format("%s.%s", this.namespace,
                "securePort.enabled");
        this.vipAddressKey = String.format("%s.%s", this.namespace, "vipAddress");
        this.secureVipAddressKey = String.format("%s.%s", this.namespace,
                "secureVipAddress");
        this.homePageUrlKey = String.format("%s.%s", this.namespace, "homePageUrl");
        this.healthCheckUrlKey = String.format("%s.%s", this.namespace, "healthCheckUrl");
        this.secureHealthCheckUrlKey = String.format("%s.%s", this.namespace,
                "secureHealthCheckUrl");
        this.statusPageUrlKey = String.format("%s.%s", this.namespace,
                "statusPageUrl");
        this.leaseRenewalIntervalKey = String.format("%s.%s", this.namespace,
                "lease.renewalInterval");
        this.leaseDurationKey = String.format("%s.%s", this.namespace, "lease.duration");
        this.trafficEnabledKey = String.format("%s.%s", this.namespace, "traffic.enabled");
        this.metadataKey = String.format("%s.%s", this.namespace, "metadata");

        // 设置实例ID
        setInstanceId(Strings.defaultIfEmpty(this.applicationInfo.getInstanceId(),
                this.applicationInfo.getId()));
        // 服务名称
        setName(this.applicationInfo.getName());
        // http port
        setPort(port);
        // https port
        setSecurePort(securePort);
        // 实例化地址前缀
        instanceUrlScheme = isSecurePortEnabled() ? ProtocolScheme.HTTPS.scheme()
                : ProtocolScheme.HTTP.scheme();
        this.urlPrefix = urlPrefix;
        // 实例化应用程序的主页 url （scheme://ip:port/[url prefix]）
        setHomePageUrl(String.format("%s://%s:%s%s", getInstanceUrlScheme(), getIpAddr(),
                isSecurePortEnabled() ? getSecurePort() : getPort(),
                Strings.defaultIfEmpty(getUrlPrefix(), "")));
        // 健康检查（心跳）刷新的相对地址
        setHealthCheckPath(healthCheckPath);
        // 运行状态状态信息的相对地址
        setStatusPagePath(statusPagePath);
        // 默认心跳间隔
        this.appDiscoveryInfo.setHeartbeatSeconds(DEFAULT_HEARTBEAT_SECONDS);
        // 默认过期时间
        this.appDiscoveryInfo.setExpirationSeconds(DEFAULT_EXPIRATION_SECONDS);
    }

    /**
     * Name, id, VIP addresses and traffic flag are written into the inherited properties
     * themselves, so they stay there across calls; only the returned copy receives the lease and
     * metadata entries. Properties.setProperty rejects a null value, so instanceId must be
     * non-null when this runs.
     */
    @Override
    public Properties toConfigPtopeties() {
        // 重载，Eureka 实例化配置项
        if (Strings.notBlank(name)) {
            getProperties().setProperty(nameKey, name);
        }
        getProperties().setProperty(instanceIdKey, instanceId);
        if (Strings.notBlank(vipAddr)) {
            getProperties().setProperty(vipAddressKey, vipAddr);
        }
        if (Strings.notBlank(secureVipAddr)) {
            getProperties().setProperty(secureVipAddressKey, secureVipAddr);
        }
        // Written on every call as "true" or "false", even when it is the default.
        getProperties().setProperty(trafficEnabledKey, String.valueOf(trafficEnabled));

        // 生成新的 Properties 返回
        Properties configProperties = new Properties();
        // Copying after the writes above means changes to the returned object don't touch the
        // inherited properties.
        configProperties.putAll(getProperties());

        // 如果 heartbeatSeconds 不大于 0，则不更换原默认值
        if (appDiscoveryInfo.getHeartbeatSeconds() > 0) {
            // With heartbeat 30 and namespace "eureka" this adds "eureka.lease.renewalInterval" =
            // "30"; a value of 0 or below adds no key.
            configProperties.put(leaseRenewalIntervalKey,
                    String.valueOf(appDiscoveryInfo.getHeartbeatSeconds()));
        }
        // 如果 expirationSeconds 不大于 0，则不更换原默认值
        if (appDiscoveryInfo.getExpirationSeconds() > 0) {
            // With the default expiration this adds "eureka.lease.duration" = "90".
            configProperties.put(leaseDurationKey,
                    String.valueOf(appDiscoveryInfo.getExpirationSeconds()));
        }
        // Metadata map
        getMetadataMap().forEach((name, value) -> configProperties
                .put(String.format("%s.%s", metadataKey, name), value));

        // The copy now also holds one entry per metadata map item, e.g. "eureka.metadata.zone";
        // those entries never reach the inherited properties.
        return configProperties;
    }

    // ------------------- getter and setter methods -----------------

    /**
     * 当前应用程序实例的 ip 地址。
     */
    public String getIpAddr() {
        // Read from the application info on each call, while the home page URL keeps the address
        // it had at construction.
        return applicationInfo.getIpAddress();
    }

    /**
     * 检索注册到eureka服务器的实例的主机名。 默认为计算机名称，基于属性 preferIpAddr 使用 ip 地址
     */
    public String getHostname() {
        // When preferIpAddr is true the hostname is the IP, otherwise the application's host; the
        // result is not written to any property.
        return isPreferIpAddr() ? applicationInfo.getIpAddress()
                : applicationInfo.getHost();
    }

    public String getName() {
        return name;
    }

    /**
     * Only the field changes; the name property is written later by toConfigPtopeties, subject to
     * the Strings.notBlank check there.
     */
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

    /**
     * Affects only getHostname; the home page URL is built from getIpAddr regardless of this flag.
     */
    public void setPreferIpAddr(boolean preferIpAddr) {
        this.preferIpAddr = preferIpAddr;
    }

    public String getVipAddr() {
        return vipAddr;
    }

    /**
     * Stored only; written under the vipAddress key by toConfigPtopeties when Strings.notBlank
     * accepts it.
     */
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

    /**
     * Written under the traffic.enabled key on each toConfigPtopeties call.
     */
    public EurekaInstanceInfo setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
        return this;
    }

    /**
     * Not written to any property in this class; callers read it through getInitialStatus.
     */
    public EurekaInstanceInfo setInitialStatus(InstanceInfo.InstanceStatus initialStatus) {
        this.initialStatus = initialStatus;
        return this;
    }

    public InstanceInfo.InstanceStatus getInitialStatus() {
        return this.initialStatus;
    }

    public String getSecureHealthCheckUrl() {
        return this.secureHealthCheckUrl;
    }

    /**
     * Chosen once in the constructor from securePortEnabled; later port setters don't change it.
     */
    public String getInstanceUrlScheme() {
        return instanceUrlScheme;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    /**
     * 向 Eureka服务注册的应用实例 ID，必须是唯一值
     */
    protected EurekaInstanceInfo setInstanceId(String instanceId) {
        // Called by the constructor; the id reaches the properties only in toConfigPtopeties.
        this.instanceId = instanceId;
        return this;
    }

    /**
     * 嵌入式的应用服务端口
     */
    protected int getPort() {
        return port;
    }

    /**
     * 嵌入式的应用服务端口，会自动设置 portEnabled 属性值以及 portKey 对应的配置项参数
     */
    protected EurekaInstanceInfo setPort(int port) {
        // Example: port 8080 sets portEnabled true and writes "eureka.port" = "8080" plus
        // "eureka.port.enabled" = "true"; port 0 or -1 writes only "eureka.port.enabled" = "false"
        // and leaves any port entry written earlier in place. The home page URL is not rebuilt.
        this.port = port;
        boolean portEnabled = this.port > 0;
        setPortEnabled(portEnabled);
        if (portEnabled) {
            getProperties().setProperty(portKey, String.valueOf(this.port));
        }
        return this;
    }

    /**
     * 嵌入式的应用安全服务端口
     */
    protected int getSecurePort() {
        return securePort;
    }

    /**
     * 嵌入式的应用安全服务端口，会自动设置 securePortEnabled 属性值以及 securePort 对应的配置项参数
     */
    protected EurekaInstanceInfo setSecurePort(int securePort) {
        // Same rule as setPort: 8443 enables the secure port and writes "eureka.securePort"; the
        // default -1 writes the secure enabled flag as "false". The constructor reads this flag to
        // choose the HTTPS scheme and the secure port for the home page URL, so it must run before
        // those steps.
        this.securePort = securePort;
        boolean securePortEnabled = this.securePort > 0;
        setSecurePortEnabled(securePortEnabled);
        if (securePortEnabled) {
            getProperties().setProperty(securePortKey, String.valueOf(this.securePort));
        }
        return this;
    }

    /**
     * 设置是否开启普通端口访问通道
     */
    protected EurekaInstanceInfo setPortEnabled(boolean portEnabled) {
        this.portEnabled = portEnabled;
        // The enabled flag is written on every call, true or false, unlike the port value itself.
        getProperties().setProperty(portEnabledKey, String.valueOf(this.portEnabled));
        return this;
    }

    /**
     * 设置是否开启安全端口访问通道
     */
    protected EurekaInstanceInfo setSecurePortEnabled(boolean securePortEnabled) {
        this.securePortEnabled = securePortEnabled;
        getProperties().setProperty(securePortEnabledKey,
                String.valueOf(this.securePortEnabled));
        return this;
    }

    /**
     * <p>
     * 设置用于健康检查【心跳刷新】的 URL 的【相对地址】，这是因为会拼接成一个绝对路径【</p><br>
     * <p>
     * 如：http://ip:port/[url prefix]【相对地址】</p><br>
     *
     * @param healthCheckPath
     *            healthCheckPath 可以为空，为空时按空字符串处理
     */
    protected EurekaInstanceInfo setHealthCheckPath(String healthCheckPath) {
        this.healthCheckPath = Strings.trimToEmpty(healthCheckPath);
        // 获取微服务 Eureka 健康检查绝对地址
        setHealthCheckUrl(String.format("%s%s", this.getHomePageUrl(), this.healthCheckPath));
        // 同步 Eureka 健康检查地址（绝对路径）
        getProperties().setProperty(healthCheckUrlKey, this.getHealthCheckUrl());
        // 同步 Eureka 安全健康检查地址（绝对路径）
        secureHealthCheckUrl = String.format("%s%s", this.getHomePageUrl(), this.healthCheckPath);
        getProperties().setProperty(secureHealthCheckUrlKey, secureHealthCheckUrl);
        return this;
    }

    /**
     * 设置用于运行状态状态详细信息的 URL 的【相对地址】，这是因为会拼接成一个绝对路径【</p><br>
     * <p>
     * 如：http://ip:port/[url prefix]【相对地址】</p><br>
     */
    protected EurekaInstanceInfo setStatusPagePath(String statusPagePath) {
        // Same concatenation as the health check: "/actuator/info" after the home page URL; the
        // URL is built at call time, so a later home page change doesn't update it.
        this.statusPagePath = Strings.trimToEmpty(statusPagePath);
        // 实例的状态页面绝对地址
        setStatusPageUrl(String.format("%s%s", this.getHomePageUrl(), this.statusPagePath));
        // 同步 Eureka 实例状态信息页面地址
        getProperties().setProperty(statusPageUrlKey, this.getStatusPageUrl());
        return this;
    }

    /**
     * 获取实例的主页面地址
     *
     * @return 用于注册微服务的实例主页面地址，带 http（s） 协议的完整路径
     */
    protected String getHomePageUrl() {
        return homePageUrl;
    }

    protected EurekaInstanceInfo setHomePageUrl(String homePageUrl) {
        // Writes only the home page URL; the health, secure health and status URLs are not
        // recomputed, so the path setters must be called afterwards to bring them in line.
        this.homePageUrl = homePageUrl;
        getProperties().setProperty(homePageUrlKey, this.homePageUrl);
        return this;
    }

    /**
     * 实例的healthcheck的绝对地址，由 setHealthCheckPath 方法设定
     */
    protected String getHealthCheckUrl() {
        return healthCheckUrl;
    }

    protected EurekaInstanceInfo setHealthCheckUrl(String healthCheckUrl) {
        // Sets the field only; the property is written by setHealthCheckPath, so calling this
        // alone leaves the property unchanged.
        this.healthCheckUrl = healthCheckUrl;
        return this;
    }

    protected String getStatusPageUrl() {
        return statusPageUrl;
    }

    protected EurekaInstanceInfo setStatusPageUrl(String statusPageUrl) {
        // Sets the field only; the status page property is written by setStatusPagePath.
        this.statusPageUrl = statusPageUrl;
        return this;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines the superclass hash with every field compared in equals; applicationInfo and
        // appDiscoveryInfo are left out of both, so a new field must be added to both lists
        // together.
        int result = super.hashCode();
        result = prime * result + Objects.hash(healthCheckPath, healthCheckUrl,
                healthCheckUrlKey, homePageUrl, homePageUrlKey, initialStatus, instanceId,
                instanceIdKey, instanceUrlScheme, leaseDurationKey,
                leaseRenewalIntervalKey, metadataKey, name, nameKey, namespace, port,
                portEnabled, portEnabledKey, portKey, preferIpAddr, secureHealthCheckUrl,
                secureHealthCheckUrlKey, securePort, securePortEnabled,
                securePortEnabledKey, securePortKey, secureVipAddr, secureVipAddressKey,
                statusPagePath, statusPageUrl, statusPageUrlKey, trafficEnabled,
                trafficEnabledKey, urlPrefix, vipAddr, vipAddressKey);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // getClass comparison rather than instanceof means an instance of a subclass never equals
        // an instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EurekaInstanceInfo other = (EurekaInstanceInfo) obj;
        return Objects.equals(healthCheckPath, other.healthCheckPath)
                && Objects.equals(healthCheckUrl, other.healthCheckUrl)
                && Objects.equals(healthCheckUrlKey, other.healthCheckUrlKey)
                && Objects.equals(homePageUrl, other.homePageUrl)
                && Objects.equals(homePageUrlKey, other.homePageUrlKey)
                && initialStatus == other.initialStatus
                && Objects.equals(instanceId, other.instanceId)
                && Objects.equals(instanceIdKey, other.instanceIdKey)
                && Objects.equals(instanceUrlScheme, other.instanceUrlScheme)
                && Objects.equals(leaseDurationKey, other.leaseDurationKey)
                && Objects.equals(leaseRenewalIntervalKey, other.leaseRenewalIntervalKey)
                && Objects.equals(metadataKey, other.metadataKey)
                && Objects.equals(name, other.name) && Objects.equals(nameKey, other.nameKey)
                && Objects.equals(namespace, other.namespace) && port == other.port
                && portEnabled == other.portEnabled
                && Objects.equals(portEnabledKey, other.portEnabledKey)
                && Objects.equals(portKey, other.portKey)
                && preferIpAddr == other.preferIpAddr
                && Objects.equals(secureHealthCheckUrl, other.secureHealthCheckUrl)
                && Objects.equals(secureHealthCheckUrlKey, other.secureHealthCheckUrlKey)
                && securePort == other.securePort
                && securePortEnabled == other.securePortEnabled
                && Objects.equals(securePortEnabledKey, other.securePortEnabledKey)
                && Objects.equals(securePortKey, other.securePortKey)
                && Objects.equals(secureVipAddr, other.secureVipAddr)
                && Objects.equals(secureVipAddressKey, other.secureVipAddressKey)
                && Objects.equals(statusPagePath, other.statusPagePath)
                && Objects.equals(statusPageUrl, other.statusPageUrl)
                && Objects.equals(statusPageUrlKey, other.statusPageUrlKey)
                && trafficEnabled == other.trafficEnabled
                && Objects.equals(trafficEnabledKey, other.trafficEnabledKey)
                && Objects.equals(urlPrefix, other.urlPrefix)
                && Objects.equals(vipAddr, other.vipAddr)
                && Objects.equals(vipAddressKey, other.vipAddressKey);
    }

    @Override
    public String toString() {
        // Includes the metadata map and the inherited properties, so the output grows with them.
        return "EurekaInstanceInfo [namespace=" + namespace + ", instanceIdKey="
                + instanceIdKey + ", nameKey=" + nameKey + ", portKey=" + portKey
                + ", portEnabledKey=" + portEnabledKey + ", securePortKey=" + securePortKey
                + ", securePortEnabledKey=" + securePortEnabledKey + ", vipAddressKey="
                + vipAddressKey + ", secureVipAddressKey=" + secureVipAddressKey
                + ", homePageUrlKey=" + homePageUrlKey + ", healthCheckUrlKey="
                + healthCheckUrlKey + ", secureHealthCheckUrlKey="
                + secureHealthCheckUrlKey + ", statusPageUrlKey=" + statusPageUrlKey
                + ", leaseRenewalIntervalKey=" + leaseRenewalIntervalKey
                + ", leaseDurationKey=" + leaseDurationKey + ", trafficEnabledKey="
                + trafficEnabledKey + ", metadataKey=" + metadataKey + ", instanceId="
                + instanceId + ", name=" + name + ", port=" + port + ", portEnabled="
                + portEnabled + ", securePort=" + securePort + ", securePortEnabled="
                + securePortEnabled + ", preferIpAddr=" + preferIpAddr + ", vipAddr="
                + vipAddr + ", secureVipAddr=" + secureVipAddr + ", homePageUrl="
                + homePageUrl + ", healthCheckPath=" + healthCheckPath
                + ", healthCheckUrl=" + healthCheckUrl + ", secureHealthCheckUrl="
                + secureHealthCheckUrl + ", statusPagePath=" + statusPagePath
                + ", statusPageUrl=" + statusPageUrl + ", trafficEnabled=" + trafficEnabled
                + ", initialStatus=" + initialStatus + ", urlPrefix=" + urlPrefix
                + ", instanceUrlScheme=" + instanceUrlScheme + ", getMetadataMap()="
                + getMetadataMap() + ", getProperties()=" + getProperties() + "]";
    }

}
