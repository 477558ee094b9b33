/*
 * Provides the shared fixtures for the Eureka tests. One is a fixed ApplicationInfo whose literal
 * values the assertions compare against. The other is an AppEurekaInstanceConfig built over the
 * same namespace after an EurekaInstanceInfo has published its properties into the global
 * ConfigurationManager. Callers pass a different namespace in each test, so their keys do not
 * collide there.
 */
package org.zenritec.eureka.base;

import com.netflix.config.ConfigurationManager;

import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;
import org.zenritec.eureka.base.config.EurekaInstanceInfo;
import org.zenritec.eureka.base.instance.AppEurekaInstanceConfig;

/**
 * The host's part of the tests: an application and the Eureka instance config built from it.
 */
public final class EurekaTestSupport {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private EurekaTestSupport() {
    }

    public static ApplicationInfo applicationInfo() {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.setId("order-1");
        applicationInfo.setName("order");
        applicationInfo.setHost("order-host");
        applicationInfo.setIpAddress("10.0.0.5");
        applicationInfo.setRegion("cn-east");
        applicationInfo.setModule("billing");
        applicationInfo.setZone("z1");
        applicationInfo.setCluster("c1");
        applicationInfo.setEnvType("test");
        return applicationInfo;
    }

    /**
     * Loads the instance properties under the namespace into Eureka's configuration, then builds
     * the config that reads them.
     */
    public static AppEurekaInstanceConfig instanceConfig(String namespace, int port, int securePort,
                                                         ApplicationInfo applicationInfo, String... metadata) {
        // Any securePort of zero or below leaves HTTPS off, so the URLs use http with the given
        // port and "/app".
        EurekaInstanceInfo info = new EurekaInstanceInfo(applicationInfo, new AppDiscoveryInfo(), namespace,
                port, securePort, "/app", "/actuator/health", "/actuator/info");
        // Metadata is read in key and value pairs. An odd count makes the last key read past the
        // array end.
        for (int i = 0; i < metadata.length; i += 2) {
            info.getMetadataMap().put(metadata[i], metadata[i + 1]);
        }
        // Metadata has to be added before this call, because toConfigPtopeties copies it into
        // "<namespace>.metadata.<name>" only at that moment.
        ConfigurationManager.loadProperties(info.toConfigPtopeties());
        return new AppEurekaInstanceConfig(namespace, applicationInfo, info);
    }
}
