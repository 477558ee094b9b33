/*
 * Gathers Eureka settings: an enabled flag, a verification timeout, and instance and client
 * sections built from application, discovery and local info. The three-argument constructor
 * derives both sections from one shared namespace. toConfigPtopeties then merges both sections
 * over this object's own properties table, and getErurekaPort picks the port the instance
 * advertises.
 */
package org.zenritec.eureka.config;

import java.util.Properties;

import org.springframework.lang.NonNull;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;

public class EurekaInfo extends EurekaBaseInfo implements EurekaComponentProperties {

	private static final long serialVersionUID = 1603448352470389787L;

	/**
	 * Default of 65000 ms, that is 65 seconds, kept until setVerifyingTimeoutMills is called.
	 */
	public static final int DEFAULT_VERIFYING_TIMEOUT_MILLIS = 65000;

	/**
	 * 是否启用Eureka
	 */
	private boolean enabled = false;

	/**
	 * 属性键值
	 */
	private final Properties properties = new Properties();

	/**
	 * 系统应用配置属性
	 */
	private ApplicationInfo applicationInfo;

	/**
	 * 应用发现信息
	 */
	private AppDiscoveryInfo appDiscoveryInfo;

	/**
	 * 本地配置信息
	 */
	private EurekaLocalInfo eurekaLocalInfo;

	/**
	 * Eureka验证超时时间
	 */
	private int verifyingTimeoutMills = DEFAULT_VERIFYING_TIMEOUT_MILLIS;

	/**
	 * Eureka实例相关信息设定
	 */
	private EurekaInstanceInfo instance;

	/**
	 * Eureka客户端配置信息
	 */
	private EurekaClientInfo client;

	/**
	 * Leaves applicationInfo, instance and client unset.
	 */
	public EurekaInfo() {
	}

	/**
	 * Eureka配置信息
	 *
	 * @param applicationInfo 应用属性
	 * @param appDiscoveryInfo 应用发现信息
	 * @param eurekaLocalInfo 本地配置信息
	 */
	public EurekaInfo(@NonNull ApplicationInfo applicationInfo,
			@NonNull AppDiscoveryInfo appDiscoveryInfo,
			@NonNull EurekaLocalInfo eurekaLocalInfo) {
		this.applicationInfo = applicationInfo;
		this.appDiscoveryInfo = appDiscoveryInfo;
		this.eurekaLocalInfo = eurekaLocalInfo;
		String namespace = this.eurekaLocalInfo.getNamespace();
		// The instance section takes ports, URL prefix and health and status paths from the local
		// info; the client section below shares only the namespace.
		this.instance = new EurekaInstanceInfo(this.applicationInfo, this.appDiscoveryInfo,
				namespace, this.eurekaLocalInfo.getPort(), this.eurekaLocalInfo.getSecurePort(),
				this.eurekaLocalInfo.getUrlPrefix(),
				this.eurekaLocalInfo.getHealthCheckPath(),
				this.eurekaLocalInfo.getStatusPagePath());
		this.client = new EurekaClientInfo(this.applicationInfo, this.appDiscoveryInfo,
				namespace);
	}

	@Override
	public Properties toConfigPtopeties() {
		// Own properties become defaults, not entries: getProperty falls back to them, but putAll,
		// keySet and entrySet on the result do not see them.
		Properties configProperties = new Properties(this.properties);
		configProperties.putAll(instance.toConfigPtopeties());
		// Client entries are added last, so they win over instance entries on duplicate keys.
		configProperties.putAll(client.toConfigPtopeties());
		return configProperties;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getVerifyingTimeoutMills() {
		return verifyingTimeoutMills;
	}

	public void setVerifyingTimeoutMills(int verifyingTimeoutMills) {
		this.verifyingTimeoutMills = verifyingTimeoutMills;
	}

	public EurekaInstanceInfo getInstance() {
		return instance;
	}

	public EurekaClientInfo getClient() {
		return client;
	}

	/**
	 * Returns the secure port when secure port is enabled, else the plain port; for example,
	 * enabled with secure port 8443 gives 8443.
	 */
	public Integer getErurekaPort() {
		return getInstance().isSecurePortEnabled() ? getInstance().getSecurePort()
				: getInstance().getPort();
	}
}
