/*
 * Checks that AppEurekaInstanceConfig reflects the ApplicationInfo and EurekaInstanceInfo it
 * wraps. It tests how addMetadata with and without overwrite settles clashes, and that Eureka's
 * EurekaConfigBasedInstanceInfoProvider builds a registration with the merged metadata. It also
 * checks that a secure port switches every published URL to HTTPS on that port.
 */
package org.zenritec.eureka.base.instance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.zenritec.eureka.base.EurekaTestSupport.applicationInfo;

import com.netflix.appinfo.InstanceInfo;
import com.netflix.appinfo.providers.EurekaConfigBasedInstanceInfoProvider;
import com.netflix.config.ConfigurationManager;

import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;
import org.zenritec.eureka.base.config.EurekaInstanceInfo;

class AppEurekaInstanceConfigTest {

    @Test
    void instanceConfigKeepsAddedMetadataInTheRegistration() {
        ApplicationInfo applicationInfo = applicationInfo();
        EurekaInstanceInfo info = new EurekaInstanceInfo(applicationInfo, new AppDiscoveryInfo(), "instance",
                8080, -1, "/app", "/actuator/health", "/actuator/info");
        // Put in before toConfigPtopeties, so it is published as "instance.metadata.__role".
        info.getMetadataMap().put("__role", "worker");
        info.setInitialStatus(InstanceInfo.InstanceStatus.STARTING);
        // 8080 is above zero, so setPort wrote "instance.port" into the backing properties, and
        // the returned copy carries it.
        assertEquals("8080", info.toConfigPtopeties().getProperty("instance.port"));
        ConfigurationManager.loadProperties(info.toConfigPtopeties());
        AppEurekaInstanceConfig config = new AppEurekaInstanceConfig("instance", applicationInfo, info);

        // preferIpAddr is still false here, so the host name is expected, not the IP.
        assertEquals("order-host", config.getHostName(false));
        assertEquals("10.0.0.5", config.getIpAddress());
        assertEquals(InstanceInfo.InstanceStatus.STARTING, config.getInitialStatus());
        assertEquals("billing", config.getModule());
        assertEquals("z1", config.getZone());
        assertEquals("c1", config.getCluster());
        assertEquals("test", config.getEnvType());
        // The config is expected to read preferIpAddr from info on each call, so changing it after
        // construction turns getHostName() into the IP.
        info.setPreferIpAddr(true);
        assertEquals("10.0.0.5", config.getHostName());

        // With false, the existing "__role" stays "worker", but "zone" still becomes "z9". The
        // later two-argument call shows that form overwrites.
        config.addMetadata("version", "1.2").addMetadata("__role", "admin", false).addMetadata("zone", "z9", false);
        assertEquals("worker", config.getMetadataMap().get("__role"));
        assertEquals("z9", config.getMetadataMap().get("zone"));
        config.addMetadata("__role", "admin");
        assertEquals("admin", config.getMetadataMap().get("__role"));

        // The provider builds the registration from the config state above, so the host name is
        // the IP, because preferIpAddr is now true.
        InstanceInfo registered = new EurekaConfigBasedInstanceInfoProvider(config).get();
        assertEquals("1.2", registered.getMetadata().get("version"));
        assertEquals("admin", registered.getMetadata().get("__role"));
        assertEquals("10.0.0.5", registered.getHostName());
        assertEquals(8080, registered.getPort());
    }

    @Test
    void secureUrlsUseTheSecurePortAndNoPrefixWhenNoneIsGiven() {
        Properties properties = new EurekaInstanceInfo(applicationInfo(), new AppDiscoveryInfo(), "secureInstance",
                8080, 8443, null, "/actuator/health", "/actuator/info").toConfigPtopeties();
        assertEquals("https://10.0.0.5:8443", properties.getProperty("secureInstance.homePageUrl"));
        assertEquals("https://10.0.0.5:8443/actuator/health", properties.getProperty("secureInstance.healthCheckUrl"));
        assertEquals("https://10.0.0.5:8443/actuator/info", properties.getProperty("secureInstance.statusPageUrl"));
    }
}
