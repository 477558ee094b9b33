/*
 * Checks that EurekaInfo turns application, discovery and local settings into Properties that
 * Eureka's own config classes accept. Each test builds an EurekaInfo from fixed values and calls
 * toConfigPtopeties. Some tests then check keys directly. Others load the result through
 * ConfigurationManager.loadProperties and read it back with MyDataCenterInstanceConfig and
 * DefaultEurekaClientConfig under the same namespace. ConfigurationManager keeps loaded properties
 * for the whole JVM, so these tests use their own namespaces (settings, poll, dollar) and one
 * test's keys do not leak into another's reads.
 */
package org.zenritec.eureka.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.netflix.appinfo.MyDataCenterInstanceConfig;
import com.netflix.config.ConfigurationManager;
import com.netflix.discovery.DefaultEurekaClientConfig;

import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;

class EurekaInfoTest {

    private static ApplicationInfo applicationInfo() {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.setId("order-1");
        applicationInfo.setName("order");
        applicationInfo.setHost("order-host");
        applicationInfo.setIpAddress("10.0.0.5");
        applicationInfo.setRegion("cn-east");
        return applicationInfo;
    }

    /**
     * The namespace becomes the prefix of every key. A port of 0 or -1 turns that port off, as the
     * tests below show, and /app is the URL prefix.
     */
    private static EurekaInfo eurekaInfo(String namespace, int port, int securePort) {
        EurekaLocalInfo localInfo = new EurekaLocalInfo(port, securePort, "/app");
        localInfo.setNamespace(namespace);
        return new EurekaInfo(applicationInfo(), new AppDiscoveryInfo(), localInfo);
    }

    @Test
    void eurekaReadsThePropertiesBack() {
        EurekaInfo info = eurekaInfo("settings", 8080, -1);
        info.getInstance().getMetadataMap().put("zone", "z1");
        info.getClient().getServiceUrl().put("default", "peer1:8761/eureka/");

        ConfigurationManager.loadProperties(info.toConfigPtopeties());

        MyDataCenterInstanceConfig instanceConfig = new MyDataCenterInstanceConfig("settings");
        assertEquals("order-1", instanceConfig.getInstanceId());
        assertEquals("order", instanceConfig.getAppname());
        assertEquals(8080, instanceConfig.getNonSecurePort());
        assertTrue(instanceConfig.isNonSecurePortEnabled());
        assertFalse(instanceConfig.getSecurePortEnabled());
        // The home page is scheme, IP, port and prefix; the health and status URLs add
        // /actuator/health and /actuator/info to it.
        assertEquals("http://10.0.0.5:8080/app", instanceConfig.getHomePageUrl());
        assertEquals("http://10.0.0.5:8080/app/actuator/health", instanceConfig.getHealthCheckUrl());
        assertEquals("http://10.0.0.5:8080/app/actuator/info", instanceConfig.getStatusPageUrl());
        // AppDiscoveryInfo is left at its defaults here, and the lease reads back as 30 and 90
        // seconds.
        assertEquals(30, instanceConfig.getLeaseRenewalIntervalInSeconds());
        assertEquals(90, instanceConfig.getLeaseExpirationDurationInSeconds());
        assertEquals("z1", instanceConfig.getMetadataMap().get("zone"));

        DefaultEurekaClientConfig clientConfig = new DefaultEurekaClientConfig("settings");
        // The client region is taken from ApplicationInfo's region.
        assertEquals("cn-east", clientConfig.getRegion());
        assertEquals(List.of("http://peer1:8761/eureka/"), clientConfig.getEurekaServerServiceUrls("default"));
        // With secure off, the port in use is the non-secure 8080.
        assertEquals(8080, info.getErurekaPort());
    }

    @Test
    void eurekaReadsThePollSecondsAndTheDollarReplacementBack() {
        EurekaInfo unset = eurekaInfo("poll", 9090, -1);
        unset.getClient().setServiceUrlPollSeconds(120);
        ConfigurationManager.loadProperties(unset.toConfigPtopeties());
        DefaultEurekaClientConfig unsetConfig = new DefaultEurekaClientConfig("poll");
        assertEquals(120, unsetConfig.getEurekaServiceUrlPollIntervalSeconds());
        // Dollar replacement is not set in this namespace, so Eureka's default of _- is read.
        assertEquals("_-", unsetConfig.getDollarReplacement());

        EurekaInfo set = eurekaInfo("dollar", 9090, -1);
        set.getClient().setDollarReplacement("_d_");
        ConfigurationManager.loadProperties(set.toConfigPtopeties());
        DefaultEurekaClientConfig setConfig = new DefaultEurekaClientConfig("dollar");
        // Poll seconds are not set here, so Eureka's default of 300000 ms reads back as 300.
        assertEquals(300, setConfig.getEurekaServiceUrlPollIntervalSeconds());
        assertEquals("_d_", setConfig.getDollarReplacement());
    }

    @Test
    void securePortSwitchesTheSchemeAndThePortInUse() {
        // With both ports above zero the secure one wins: the URLs use https with 8443, and
        // getErurekaPort gives 8443 rather than 8080.
        EurekaInfo both = eurekaInfo("both", 8080, 8443);
        Properties properties = both.toConfigPtopeties();
        assertEquals("true", properties.getProperty("both.securePort.enabled"));
        assertEquals("8443", properties.getProperty("both.securePort"));
        assertEquals("https://10.0.0.5:8443/app", properties.getProperty("both.homePageUrl"));
        assertEquals("https://10.0.0.5:8443/app/actuator/health", properties.getProperty("both.healthCheckUrl"));
        assertEquals(8443, both.getErurekaPort());

        // A non-secure port of 0 writes enabled as false and leaves the port key out instead of
        // writing 0.
        Properties secureOnly = eurekaInfo("secure", 0, 8443).toConfigPtopeties();
        assertEquals("false", secureOnly.getProperty("secure.port.enabled"));
        assertNull(secureOnly.getProperty("secure.port"));
    }

    @Test
    void blankPathsLeaveTheHomePageUrl() {
        EurekaLocalInfo localInfo = new EurekaLocalInfo(8080, -1, "/app");
        // Both a blank health path and a null status path fall back to the bare home page URL,
        // with no actuator suffix.
        localInfo.setHealthCheckPath("  ");
        localInfo.setStatusPagePath(null);
        Properties properties = new EurekaInfo(applicationInfo(), new AppDiscoveryInfo(), localInfo)
                .toConfigPtopeties();
        // No namespace is set on this EurekaLocalInfo, and its keys start with eureka.
        assertEquals("http://10.0.0.5:8080/app", properties.getProperty("eureka.healthCheckUrl"));
        assertEquals("http://10.0.0.5:8080/app", properties.getProperty("eureka.statusPageUrl"));

        // With a null URL prefix the home page is scheme, IP and port alone, and the default
        // /actuator/info path follows the port directly.
        Properties noPrefix = new EurekaInfo(applicationInfo(), new AppDiscoveryInfo(), new EurekaLocalInfo(8080, -1, null))
                .toConfigPtopeties();
        assertEquals("http://10.0.0.5:8080", noPrefix.getProperty("eureka.homePageUrl"));
        assertEquals("http://10.0.0.5:8080/actuator/info", noPrefix.getProperty("eureka.statusPageUrl"));
    }

    @Test
    void leaseKeysAreLeftOutAtZero() {
        AppDiscoveryInfo discoveryInfo = new AppDiscoveryInfo();
        EurekaInfo info = new EurekaInfo(applicationInfo(), discoveryInfo, new EurekaLocalInfo(8080, -1, "/app"));
        // Zero heartbeat and expiration seconds leave the lease keys out, so Eureka uses its own
        // defaults instead of reading 0.
        discoveryInfo.setHeartbeatSeconds(0);
        discoveryInfo.setExpirationSeconds(0);
        Properties properties = info.toConfigPtopeties();
        assertFalse(properties.containsKey("eureka.lease.renewalInterval"));
        assertFalse(properties.containsKey("eureka.lease.duration"));
    }

    @Test
    void clientKeysAreWrittenOnlyWhenSet() {
        // The client alone writes server port, remote-region registry and server context only when
        // they are set.
        EurekaClientInfo client = eurekaInfo("eureka", 8080, -1).getClient();
        Properties unset = client.toConfigPtopeties();
        assertFalse(unset.containsKey("eureka.eurekaServer.port"));
        assertFalse(unset.containsKey("eureka.fetchRemoteRegionsRegistry"));
        assertFalse(unset.containsKey("eureka.eurekaServer.context"));

        EurekaClientInfo configured = eurekaInfo("eureka", 8080, -1).getClient();
        // The setters return the client, so they chain. Poll seconds of 0 count as unset and write
        // no poll key.
        configured.setServerPort(8761).setFetchRemoteRegionsRegistry("us-west").setServiceUrlPollSeconds(0);
        // Each serviceUrl entry becomes eureka.serviceUrl plus its zone name; a URL that already
        // has a scheme is kept exactly as given.
        configured.getServiceUrl().put("backup", "https://peer2:8761/eureka/");
        Properties set = configured.toConfigPtopeties();
        assertEquals("8761", set.getProperty("eureka.eurekaServer.port"));
        assertEquals("us-west", set.getProperty("eureka.fetchRemoteRegionsRegistry"));
        assertFalse(set.containsKey("eureka.serviceUrlPollIntervalMs"));
        assertEquals("https://peer2:8761/eureka/", set.getProperty("eureka.serviceUrl.backup"));
    }
}
