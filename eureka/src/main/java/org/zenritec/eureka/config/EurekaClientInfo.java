/*
 * Holds Eureka client settings with their defaults and turns them into a flat Properties table
 * whose keys all start with the namespace given to the constructor. The constructor builds every
 * key string once and then writes the region taken from ApplicationInfo. The public setters only
 * change fields, so their values reach the table only when toConfigPtopeties runs. Each conversion
 * writes the current values into the shared properties field, then returns a new Properties copy
 * with the service URL entries added. Because that field is reused, entries build up across calls
 * rather than being rebuilt from scratch.
 */
package org.zenritec.eureka.config;

import java.util.Properties;

import org.springframework.lang.NonNull;
import org.springframework.util.CollectionUtils;
import org.zenritec.commons.util.ProtocolScheme;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;

/**
 * Eureka client settings flattened into Properties. Every key is "<namespace>.<suffix>"; for
 * example, namespace "eureka" turns the refresh interval into "eureka.client.refresh.interval".
 */
public class EurekaClientInfo implements EurekaComponentProperties {

	/**
	 * 默认的实例信息编码
	 */
	public static final String DEFAULT_INSTANCE_ENCODER_NAME = "JacksonJson";

	/**
	 * 默认的实例信息解码
	 */
	public static final String DEFAULT_INSTANCE_DECODER_NAME = "JacksonJson";

	/**
	 * 配置属性键值集合
	 */
	private final Properties properties = new Properties();

	/**
	 * 应用信息
	 */
	private ApplicationInfo applicationInfo;

	/**
	 * 应用发现信息
	 */
	private AppDiscoveryInfo appDiscoveryInfo;

	/**
	 * 配置文件名称空间
	 */
	private String namespace;

	/**
	 * Eureka客户端实例所属区域的属性键值
	 */
	private String instanceRegionKey;

	/**
	 * Eureka客户端向服务器注册的开关属性键值
	 */
	private String registrationEnabledKey;

	/**
	 * Eureka客户端向服务器请求相同区域内的实例的开关属性键值
	 */
	private String preferSameZoneKey;

	/**
	 * Eureka客户端是否使用DNS区域内的Eureka服务的开关属性键值
	 */
	private String shouldUseDnsKey;

	/**
	 * Eureka客户端编码属性键值
	 */
	private String encoderNameKey;

	/**
	 * Eureka客户端解码属性键值
	 */
	private String decoderNameKey;

	/**
	 * Eureka客户端是否从Eureka服务器获取注册信息属性键值
	 */
	private String shouldFetchRegistryKey;

	/**
	 * Eureka客户端连接Eureka服务器的刷新频率属性键值
	 */
	private String registryRefreshIntervalKey;

	/**
	 * Eureka客户端连接Eureka服务器的心跳检测线程数的属性键值
	 */
	private String heartbeatThreadPoolSizeKey;

	/**
	 * Eureka客户端刷新缓存线程数的属性键值
	 */
	private String cacheRefreshThreadPoolSizeKey;

	/**
	 * Eureka客户端刷新缓存的指数退避上限的属性键值
	 */
	private String cacheRefreshExponentialBackOffBoundkey;

	/**
	 * 应用关闭时手动注销实例的属性键值
	 */
	private String shouldUnregisterOnShutdownKey;

	/**
	 * 实例状态改变时手动更新到Eureka服务器的属性键值
	 */
	private String shouldOnDemandUpdateStatusChangeKey;

	/**
	 * Eureka客户端初始化时向Eureka服务器实例注册失败时强制抛出异常的属性键值
	 */
	private String shouldEnforceRegistrationAtInitKey;

	/**
	 * 是否使用Delta获取注册信息的属性键值
	 */
	private String shouldDisableDeltaKey;

	/**
	 * 是否有多个区域通过DNS获取Eureka服务数据的属性键值
	 */
	private String shouldFetchRemoteRegionsRegistryKey;

	/**
	 * 是否仅仅获取服务得健康服务列表的属性键值
	 */
	private String shouldFilterOnlyUpInstancesKey;

	/**
	 * 从服务器刷新的默认虚拟IP地址的属性键值
	 */
	private String registryRefreshSingleVipAddressKey;

	/**
	 * 传输使用的编码格式的属性键值
	 */
	private String clientDataAcceptKey;

	/**
	 * 当无法从服务器获取数据使用得备份属性键值
	 */
	private String backupRregistryKey;

	/**
	 * 是否允许重定向的属性键值
	 */
	private String shouldAllowRedirectsKey;

	/**
	 * Eureka客户端从DNS中获取Eureka服务URL的刷新频率的属性键值
	 */
	private String serviceUrlPollIntervalMsKey;

	/**
	 * Eureka客户端获取Eureka服务端选线的上下文属性键值
	 */
	private String eurekaServerContextKey;

	/**
	 * Eureka客户端获取Eureka服务端口选线的属性键值
	 */
	private String eurekaServerPortKey;

	/**
	 * 是否打印全量的应用属性键值
	 */
	private String shouldPrintDeltaFullDiffKey;

	/**
	 * 美元符号替换字符的属性键值
	 */
	private String dollarReplacementKey;

	/**
	 * 转义字符替换字符的属性键值
	 */
	private String escapeCharReplacementKey;

	/**
	 * Eureka客户端多区域属性键值
	 */
	private String availabilityZonesKey;

	/**
	 * Eureka客户端的服务URL的属性键值前缀
	 */
	private String serviceUrlPrefixKey;

	/**
	 * 实例所属的区域
	 */
	private String instanceRegion;

	/**
	 * Eureka客户端是否将实例信息注册到服务器, true 向服务器注册实例
	 */
	private boolean registrationEnabled = true;

	/**
	 * Eureka客户端实例信息的编码名称
	 */
	private String instanceEncoderName = DEFAULT_INSTANCE_ENCODER_NAME;

	/**
	 * Eureka客户端实例信息的解码名称
	 */
	private String instanceDecoderName = DEFAULT_INSTANCE_DECODER_NAME;

	/**
	 * Eureka客户端是否使用IP地址，true 使用IP地址，false 使用主机名
	 */
	private boolean preferIpAddr = true;

	/**
	 * Eureka客户端是否优先请求相同区域内的实例，true 优先相同区域内的服务实例提供服务
	 */
	private boolean preferWithSameZone = true;

	/**
	 * Eureka客户端是否使用DNS获取区域内的EurekServer服务信息
	 */
	private boolean useDns = false;

	/**
	 * Eureka客户端是否从Eureka服务器获取注册列表信息
	 */
	private boolean shouldFetchRegistry;

	/**
	 * Eureka客户端向Eureka服务器定期获取注册信息的频率
	 */
	private int refreshIntervalSeconds = 30;

	/**
	 * Eureka客户端维持心跳连接的线程数
	 */
	private int heartbeatThreadPoolSize = 2;

	/**
	 * Eureka客户端刷新本地缓存时使用的线程数
	 */
	private int cacheRefreshThreadPoolSize = 5;

	/**
	 * Eureka客户端刷新缓存的指数退避上限
	 */
	private int cacheRefreshExponentialBackOffBound = 10;

	/**
	 * 应用关闭时手动注销实例
	 */
	private boolean unregisterOnShutdown = true;

	/**
	 * 实例状态改变时手动更新到Eureka服务器
	 */
	private boolean demandUpdateStatusChange = true;

	/**
	 * Eureka客户端初始化时向Eureka服务器注册失败时，强制抛出异常
	 */
	private boolean enforceRegistrationAtInit = false;

	/**
	 * 定义是否使用Delta获取注册信息
	 */
	private boolean disableDelta = false;

	/**
	 * 是否有多个区域通过DNS获取Eureka服务的数据
	 */
	private String fetchRemoteRegionsRegistry;

	/**
	 * 是否仅仅获取服务的健康服务列表
	 */
	private boolean filterOnlyUpInstances = true;

	/**
	 * 从服务器刷新默认的一个虚拟 IP 地址
	 */
	private String refreshSingleVipAddress;

	/**
	 * 传输使用的编码格式
	 */
	private String clientDataAccept = "*";

	/**
	 * 当无法从Eureka服务器获取数据得时候可以使用的备份
	 */
	private String backupRregistryClassName;

	/**
	 * 是否允许重定向
	 */
	private boolean allowRedirects = false;

	/**
	 * Eureka客户端从DNS中获取Eureka服务的URL的刷新频率
	 */
	private int serviceUrlPollSeconds = 5 * 60;

	/**
	 * Eureka客户端获取Eureka服务器选线的上下文
	 */
	private String serverContext;

	/**
	 * Eureka客户端获取Eureka服务器选线的端口
	 */
	private int serverPort;

	/**
	 * 是否打印全量的应用信息
	 */
	private boolean printDeltaFullDiff = false;

	/**
	 * 美元字符的替换字符
	 */
	private String dollarReplacement;

	/**
	 * 转义字符的替换字符
	 */
	private String escapeCharReplacement;

	/**
	 * 多个区域，以逗号分隔
	 */
	private String availabilityZones;

	/**
	 * 未带协议前缀的服务URL默认使用的协议
	 */
	private String serviceUrlScheme = ProtocolScheme.HTTP.scheme();

	/**
	 * Eureka客户端服务信息
	 */
	private final EurekaClientServiceInfo serviceUrl = new EurekaClientServiceInfo();

	/**
	 * Eureka客户端属性配置
	 * @param applicationInfo 应用信息
	 * @param appDiscoveryInfo 应用发现信息
	 * @param namespace 名称空间
	 */
	public EurekaClientInfo(@NonNull ApplicationInfo applicationInfo,
			@NonNull AppDiscoveryInfo appDiscoveryInfo, @NonNull String namespace) {
		// The references are stored as given, and this class reads only getRegion from
		// applicationInfo.
		this.applicationInfo = applicationInfo;
		this.appDiscoveryInfo = appDiscoveryInfo;
		// The namespace becomes the prefix of every key built below; with "eureka", the encoder
		// key becomes "eureka.encoderName".
		this.namespace = namespace;
		// All keys are built once from the namespace given here. There is no namespace setter, so
		// the prefix is fixed for the life of the object.
		instanceRegionKey = String.format("%s.%s", this.namespace, "region");
		// The suffix itself contains a dot, so namespace "eureka" gives
		// "eureka.registration.enabled" and not a camel-case key.
		registrationEnabledKey = String.format("%s.%s", this.namespace,
				"registration.enabled");
		preferSameZoneKey = String.format("%s.%s", this.namespace, "preferSameZone");
		shouldUseDnsKey = String.format("%s.%s", this.namespace, "shouldUseDns");
		// The encoder and decoder keys are filled only at the end of toConfigPtopeties, from
		// instanceEncoderName and instanceDecoderName.
		encoderNameKey = String.format("%s.%s", this.namespace, "encoderName");
		decoderNameKey = String.format("%s.%s", this.namespace, "decoderName");
		shouldFetchRegistryKey = String.format("%s.%s", this.namespace,
				"shouldFetchRegistry");
		// This key takes refreshIntervalSeconds as plain text, so the default produces
		// "eureka.client.refresh.interval" = "30" for namespace "eureka".
		registryRefreshIntervalKey = String.format("%s.%s", this.namespace,
				"client.refresh.interval");
		heartbeatThreadPoolSizeKey = String.format("%s.%s", this.namespace,
				"client.heartbeat.threadPoolSize");
		cacheRefreshThreadPoolSizeKey = String.format("%s.%s", this.namespace,
				"client.cacheRefresh.threadPoolSize");
		cacheRefreshExponentialBackOffBoundkey = String.format("%s.%s", this.namespace,
				"client.cacheRefresh.exponentialBackOffBound");
		shouldUnregisterOnShutdownKey = String.format("%s.%s", this.namespace,
				"shouldUnregisterOnShutdown");
		shouldOnDemandUpdateStatusChangeKey = String.format("%s.%s", this.namespace,
				"shouldOnDemandUpdateStatusChange");
		shouldEnforceRegistrationAtInitKey = String.format("%s.%s", this.namespace,
				"shouldEnforceRegistrationAtInit");
		// The suffix drops the "should" used in the field name; the written key for namespace
		// "eureka" is "eureka.disableDelta".
		shouldDisableDeltaKey = String.format("%s.%s", this.namespace, "disableDelta");
		shouldFetchRemoteRegionsRegistryKey = String.format("%s.%s", this.namespace,
				"fetchRemoteRegionsRegistry");
		shouldFilterOnlyUpInstancesKey = String.format("%s.%s", this.namespace,
				"shouldFilterOnlyUpInstances");
		registryRefreshSingleVipAddressKey = String.format("%s.%s", this.namespace,
				"registryRefreshSingleVipAddress");
		clientDataAcceptKey = String.format("%s.%s", this.namespace, "clientDataAccept");
		// The suffix is all lower case, "backupregistry", and the value stored under it is
		// backupRregistryClassName.
		backupRregistryKey = String.format("%s.%s", this.namespace, "backupregistry");
		shouldAllowRedirectsKey = String.format("%s.%s", this.namespace,
				"allowRedirects");
		// The key name says milliseconds while the field it is filled from holds seconds; the
		// conversion multiplies by 1000 when writing.
		serviceUrlPollIntervalMsKey = String.format("%s.%s", this.namespace,
				"serviceUrlPollIntervalMs");
		eurekaServerContextKey = String.format("%s.%s", this.namespace,
				"eurekaServer.context");
		// The port key is written only when serverPort is positive, so with the default 0 it is
		// absent from the output.
		eurekaServerPortKey = String.format("%s.%s", this.namespace, "eurekaServer.port");
		shouldPrintDeltaFullDiffKey = String.format("%s.%s", this.namespace,
				"printDeltaFullDiff");
		dollarReplacementKey = String.format("%s.%s", this.namespace, "dollarReplacement");
		escapeCharReplacementKey = String.format("%s.%s", this.namespace,
				"escapeCharReplacement");
		availabilityZonesKey = String.format("%s.%s", this.namespace, "availabilityZones");
		// This is a prefix, not a full key: each service URL entry adds its own name, so an entry
		// named "zone1" under namespace "eureka" becomes "eureka.serviceUrl.zone1".
		serviceUrlPrefixKey = String.format("%s.%s", this.namespace, "serviceUrl");
		// This must run after instanceRegionKey is built above, because setInstanceRegion writes
		// into properties straight away. Properties rejects null values, so a null region from
		// ApplicationInfo throws NullPointerException here.
		setInstanceRegion(this.applicationInfo.getRegion());
	}

	/**
	 * The conversion works in two stages: it writes every current setting into the cached
	 * properties field, then copies that field and adds the service URLs. A key written by an
	 * earlier call stays in the field, so a nullable setting reset to null later keeps its old
	 * value in later results.
	 */
	@Override
	public Properties toConfigPtopeties() {
		properties.setProperty(registrationEnabledKey,
				String.valueOf(registrationEnabled));
		// The field preferWithSameZone is written under the shorter suffix "preferSameZone"; with
		// the default true the value is "true".
		properties.setProperty(preferSameZoneKey, String.valueOf(preferWithSameZone));
		properties.setProperty(shouldUseDnsKey, String.valueOf(useDns));
		properties.setProperty(shouldFetchRegistryKey,
				String.valueOf(shouldFetchRegistry));
		// There is no range check here, so zero or negative intervals are written as they are,
		// unlike serviceUrlPollSeconds and serverPort below.
		properties.setProperty(registryRefreshIntervalKey,
				String.valueOf(refreshIntervalSeconds));
		properties.setProperty(heartbeatThreadPoolSizeKey,
				String.valueOf(heartbeatThreadPoolSize));
		properties.setProperty(cacheRefreshThreadPoolSizeKey,
				String.valueOf(cacheRefreshThreadPoolSize));
		properties.setProperty(cacheRefreshExponentialBackOffBoundkey,
				String.valueOf(cacheRefreshExponentialBackOffBound));
		properties.setProperty(shouldUnregisterOnShutdownKey,
				String.valueOf(unregisterOnShutdown));
		properties.setProperty(shouldOnDemandUpdateStatusChangeKey,
				String.valueOf(demandUpdateStatusChange));
		properties.setProperty(shouldEnforceRegistrationAtInitKey,
				String.valueOf(enforceRegistrationAtInit));
		// The default disableDelta of false is written as "false", so this key is present on every
		// call.
		properties.setProperty(shouldDisableDeltaKey, String.valueOf(disableDelta));
		// Properties, being a Hashtable, rejects null values, so nullable String settings are only
		// written when set. Primitive settings are always written.
		if (null != fetchRemoteRegionsRegistry) {
			properties.setProperty(shouldFetchRemoteRegionsRegistryKey,
					fetchRemoteRegionsRegistry);
		}
		properties.setProperty(shouldFilterOnlyUpInstancesKey,
				String.valueOf(filterOnlyUpInstances));
		if (null != refreshSingleVipAddress) {
			properties.setProperty(registryRefreshSingleVipAddressKey,
					refreshSingleVipAddress);
		}
		// clientDataAccept starts as "*", so this key is written on every call unless the setter
		// is given null first.
		if (null != clientDataAccept) {
			properties.setProperty(clientDataAcceptKey, clientDataAccept);
		}
		if (null != backupRregistryClassName) {
			properties.setProperty(backupRregistryKey, backupRregistryClassName);
		}
		// A zero or negative value leaves the key unset. The key is read in milliseconds, so the
		// seconds held in serviceUrlPollSeconds are written times 1000.
		if (serviceUrlPollSeconds > 0) {
			// With the default 300 seconds the value written is "300000". The multiplication is
			// int arithmetic, so seconds above 2147483 overflow and a negative number is written.
			properties.setProperty(serviceUrlPollIntervalMsKey,
					String.valueOf(serviceUrlPollSeconds * 1000));
		}
		properties.setProperty(shouldAllowRedirectsKey, String.valueOf(allowRedirects));
		if (null != serverContext) {
			properties.setProperty(eurekaServerContextKey, serverContext);
		}
		// serverPort defaults to 0, so the key only appears once a positive port has been set.
		if (serverPort > 0) {
			// A port of 8761 is written as the text "8761"; any value of 0 or below leaves the key
			// out.
			properties.setProperty(eurekaServerPortKey, String.valueOf(serverPort));
		}
		properties.setProperty(shouldPrintDeltaFullDiffKey,
				String.valueOf(printDeltaFullDiff));
		if (null != dollarReplacement) {
			properties.setProperty(dollarReplacementKey, dollarReplacement);
		}
		if (null != escapeCharReplacement) {
			properties.setProperty(escapeCharReplacementKey, escapeCharReplacement);
		}
		if (null != availabilityZones) {
			properties.setProperty(availabilityZonesKey, availabilityZones);
		}
		// The codec names are written without a null check. They must be non-null whenever this
		// runs, or setProperty throws.
		properties.setProperty(decoderNameKey, instanceDecoderName);
		properties.setProperty(encoderNameKey, instanceEncoderName);

		// Service URLs go only into this copy, so the cached properties field never holds them.
		// Changing the returned object does not affect later calls.
		Properties configProperties = new Properties();
		// putAll copies the entries held directly in the field into the new table, including the
		// region written at construction.
		configProperties.putAll(properties);
		// CollectionUtils.isEmpty is true for null as well as for no entries, so in either case
		// the copy is returned without service URL keys.
		if (!CollectionUtils.isEmpty(getServiceUrl())) {
			// startsWith is case-sensitive, so an address keeps its own scheme only when it begins
			// with exactly one of these two prefixes.
			String httpPrefix = ProtocolScheme.HTTP.scheme() + "://";
			String httpsPrefix = ProtocolScheme.HTTPS.scheme() + "://";
			getServiceUrl().forEach((name, address) -> {
				String addr = null;
				if (!address.startsWith(httpPrefix) && !address.startsWith(httpsPrefix)) {
					addr = String.format("%s://%s", getServiceUrlScheme(), address);
				}
				else {
					addr = address;
				}
				// A null address never reaches this line, because the startsWith call above throws
				// NullPointerException for it first.
				configProperties.put(String.format("%s.%s", serviceUrlPrefixKey, name),
						addr);
			});
		}
		return configProperties;
	}

	public boolean isRegistrationEnabled() {
		return registrationEnabled;
	}

	/**
	 * Setters here return this so calls can be chained. setPreferIpAddr and setServiceUrlScheme
	 * return void and cannot be chained.
	 */
	public EurekaClientInfo setRegistrationEnabled(boolean registrationEnabled) {
		this.registrationEnabled = registrationEnabled;
		return this;
	}

	public EurekaClientInfo setPreferWithSameZone(boolean preferWithSameZone) {
		this.preferWithSameZone = preferWithSameZone;
		return this;
	}

	public boolean isPreferIpAddr() {
		return preferIpAddr;
	}

	/**
	 * toConfigPtopeties writes no key for preferIpAddr; the value is only read back through
	 * isPreferIpAddr.
	 */
	public void setPreferIpAddr(boolean preferIpAddr) {
		this.preferIpAddr = preferIpAddr;
	}

	public boolean isPreferWithSameZone() {
		return preferWithSameZone;
	}

	public boolean isUseDns() {
		return useDns;
	}

	public EurekaClientInfo setUseDns(boolean useDns) {
		this.useDns = useDns;
		return this;
	}

	public boolean isShouldFetchRegistry() {
		return shouldFetchRegistry;
	}

	/**
	 * shouldFetchRegistry has no initializer, so it is false and written as "false" until this
	 * setter changes it.
	 */
	public EurekaClientInfo setShouldFetchRegistry(boolean shouldFetchRegistry) {
		this.shouldFetchRegistry = shouldFetchRegistry;
		return this;
	}

	public int getRefreshIntervalSeconds() {
		return refreshIntervalSeconds;
	}

	public EurekaClientInfo setRefreshIntervalSeconds(int refreshIntervalSeconds) {
		this.refreshIntervalSeconds = refreshIntervalSeconds;
		return this;
	}

	public int getHeartbeatThreadPoolSize() {
		return heartbeatThreadPoolSize;
	}

	public EurekaClientInfo setHeartbeatThreadPoolSize(int heartbeatThreadPoolSize) {
		this.heartbeatThreadPoolSize = heartbeatThreadPoolSize;
		return this;
	}

	public int getCacheRefreshThreadPoolSize() {
		return cacheRefreshThreadPoolSize;
	}

	public EurekaClientInfo setCacheRefreshThreadPoolSize(
			int cacheRefreshThreadPoolSize) {
		this.cacheRefreshThreadPoolSize = cacheRefreshThreadPoolSize;
		return this;
	}

	public int getCacheRefreshExponentialBackOffBound() {
		return cacheRefreshExponentialBackOffBound;
	}

	public EurekaClientInfo setCacheRefreshExponentialBackOffBound(
			int cacheRefreshExponentialBackOffBound) {
		this.cacheRefreshExponentialBackOffBound = cacheRefreshExponentialBackOffBound;
		return this;
	}

	public boolean isUnregisterOnShutdown() {
		return unregisterOnShutdown;
	}

	public EurekaClientInfo setUnregisterOnShutdown(boolean unregisterOnShutdown) {
		this.unregisterOnShutdown = unregisterOnShutdown;
		return this;
	}

	public boolean isDemandUpdateStatusChange() {
		return demandUpdateStatusChange;
	}

	public EurekaClientInfo setDemandUpdateStatusChange(
			boolean demandUpdateStatusChange) {
		this.demandUpdateStatusChange = demandUpdateStatusChange;
		return this;
	}

	public boolean isEnforceRegistrationAtInit() {
		return enforceRegistrationAtInit;
	}

	public EurekaClientInfo setEnforceRegistrationAtInit(
			boolean enforceRegistrationAtInit) {
		this.enforceRegistrationAtInit = enforceRegistrationAtInit;
		return this;
	}

	public boolean isDisableDelta() {
		return disableDelta;
	}

	public EurekaClientInfo setDisableDelta(boolean disableDelta) {
		this.disableDelta = disableDelta;
		return this;
	}

	public String getFetchRemoteRegionsRegistry() {
		return fetchRemoteRegionsRegistry;
	}

	public EurekaClientInfo setFetchRemoteRegionsRegistry(
			String fetchRemoteRegionsRegistry) {
		// The string is written verbatim, so any text set here is passed on without checking that
		// it looks like a boolean.
		this.fetchRemoteRegionsRegistry = fetchRemoteRegionsRegistry;
		return this;
	}

	public boolean isFilterOnlyUpInstances() {
		return filterOnlyUpInstances;
	}

	public EurekaClientInfo setFilterOnlyUpInstances(boolean filterOnlyUpInstances) {
		this.filterOnlyUpInstances = filterOnlyUpInstances;
		return this;
	}

	public String getRefreshSingleVipAddress() {
		return refreshSingleVipAddress;
	}

	public EurekaClientInfo setRefreshSingleVipAddress(String refreshSingleVipAddress) {
		this.refreshSingleVipAddress = refreshSingleVipAddress;
		return this;
	}

	public String getClientDataAccept() {
		return clientDataAccept;
	}

	/**
	 * Passing null stops later conversions from writing this key, but a value written by an
	 * earlier call stays in the cached properties.
	 */
	public EurekaClientInfo setClientDataAccept(String clientDataAccept) {
		this.clientDataAccept = clientDataAccept;
		return this;
	}

	public String getBackupRregistryClassName() {
		return backupRregistryClassName;
	}

	public EurekaClientInfo setBackupRregistryClassName(String backupRregistryClassName) {
		this.backupRregistryClassName = backupRregistryClassName;
		return this;
	}

	public boolean isAllowRedirects() {
		return allowRedirects;
	}

	public EurekaClientInfo setAllowRedirects(boolean allowRedirects) {
		this.allowRedirects = allowRedirects;
		return this;
	}

	public int getServiceUrlPollSeconds() {
		return serviceUrlPollSeconds;
	}

	/**
	 * The value is in seconds; the default is 5 * 60 = 300.
	 */
	public EurekaClientInfo setServiceUrlPollSeconds(int serviceUrlPollSeconds) {
		this.serviceUrlPollSeconds = serviceUrlPollSeconds;
		return this;
	}

	public String getServerContext() {
		return serverContext;
	}

	public EurekaClientInfo setServerContext(String eurekaServerContext) {
		this.serverContext = eurekaServerContext;
		return this;
	}

	public int getServerPort() {
		return serverPort;
	}

	/**
	 * No range check is made here; zero or a negative port simply keeps the port key out of the
	 * output.
	 */
	public EurekaClientInfo setServerPort(int serverPort) {
		this.serverPort = serverPort;
		return this;
	}

	public boolean isPrintDeltaFullDiff() {
		return printDeltaFullDiff;
	}

	public EurekaClientInfo setPrintDeltaFullDiff(boolean printDeltaFullDiff) {
		this.printDeltaFullDiff = printDeltaFullDiff;
		return this;
	}

	public String getDollarReplacement() {
		return dollarReplacement;
	}

	public EurekaClientInfo setDollarReplacement(String dollarReplacement) {
		this.dollarReplacement = dollarReplacement;
		return this;
	}

	public String getEscapeCharReplacement() {
		return escapeCharReplacement;
	}

	public EurekaClientInfo setEscapeCharReplacement(String escapeCharReplacement) {
		this.escapeCharReplacement = escapeCharReplacement;
		return this;
	}

	public String getAvailabilityZones() {
		return availabilityZones;
	}

	/**
	 * The comma-separated list is written as one string, unsplit, under the availabilityZones key.
	 */
	public EurekaClientInfo setAvailabilityZones(String availabilityZones) {
		this.availabilityZones = availabilityZones;
		return this;
	}

	public String getServiceUrlScheme() {
		return serviceUrlScheme;
	}

	/**
	 * The scheme is read only while service URLs are being copied, so a change affects the next
	 * toConfigPtopeties result and addresses that already carry an http or https prefix.
	 */
	public void setServiceUrlScheme(String serviceUrlScheme) {
		this.serviceUrlScheme = serviceUrlScheme;
	}

	public String getInstanceEncoderName() {
		return instanceEncoderName;
	}

	public String getInstanceDecoderName() {
		return instanceDecoderName;
	}

	public EurekaClientInfo setInstanceDecoderName(String instanceDecoderName) {
		this.instanceDecoderName = instanceDecoderName;
		return this;
	}

	public EurekaClientInfo setInstanceEncoderName(String instanceEncoderName) {
		this.instanceEncoderName = instanceEncoderName;
		return this;
	}

	/**
	 * This returns the live map, not a copy. Entries added to it appear in the next
	 * toConfigPtopeties result.
	 */
	public EurekaClientServiceInfo getServiceUrl() {
		return serviceUrl;
	}

	/**
	 * Unlike other settings, the region is written into properties the moment it is set, not
	 * during conversion. It is therefore the only entry present before the first toConfigPtopeties
	 * call. A null region throws NullPointerException.
	 */
	protected EurekaClientInfo setInstanceRegion(String instanceRegion) {
		// As a protected method it can be called again after construction; the new region
		// overwrites the same key in the cached properties.
		this.instanceRegion = instanceRegion;
		properties.setProperty(this.instanceRegionKey, this.instanceRegion);
		return this;
	}

}
