/*
 * Exercises how EurekaAppBootstrapLoader takes its values from an AppEurekaInstanceConfig, from
 * spring.application.* properties in a Spring environment, and from local or JVM defaults. The
 * tests use config only, environment only, and both together, and the last one fixes which source
 * wins for each value.
 */
package org.zenritec.eureka.base.instance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.zenritec.eureka.base.EurekaTestSupport.applicationInfo;
import static org.zenritec.eureka.base.EurekaTestSupport.instanceConfig;

import java.net.InetAddress;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.env.MapPropertySource;

class EurekaAppBootstrapLoaderTest {

    /**
     * addFirst gives these properties precedence over every other source in the environment.
     */
    private static GenericApplicationContext context(Map<String, Object> properties) {
        GenericApplicationContext context = new GenericApplicationContext();
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("caller", properties));
        return context;
    }

    @Test
    void bootstrapValuesFromTheInstanceConfig() {
        AppEurekaInstanceConfig config = instanceConfig("bootstrap", 8080, -1, applicationInfo(), "__role", "worker");
        // The environment is empty, so every value asserted here has to come from the instance
        // config.
        EurekaAppBootstrapLoader loader = new EurekaAppBootstrapLoader(null, config, context(Map.of()));
        assertEquals(8080, loader.getPortNumber());
        // With no separate RPC port available, the RPC port is expected to equal the HTTP port.
        assertEquals(8080, loader.getRpcPortNumber());
        assertEquals("order-host", loader.getHostName());
        assertEquals("10.0.0.5", loader.getIpAddress());
        assertEquals("worker", loader.getMetadata().get("__role"));
        // The role is expected to come from the "__role" metadata entry that instanceConfig added.
        assertEquals("worker", loader.getRole());
    }

    @Test
    void bootstrapValuesFromTheEnvironmentWithoutInstanceConfig() throws Exception {
        // With no instance config, values come from these properties or from defaults.
        EurekaAppBootstrapLoader loader = new EurekaAppBootstrapLoader(null, null, context(Map.of(
                "spring.application.name", "order", "spring.application.group", "shop",
                "spring.application.zone", "z4", "spring.application.role", "api")));
        assertEquals("order", loader.getAppServiceId());
        // Without a module property, the group is expected to serve as both module and app group,
        // and the zone to serve as idc.
        assertEquals("shop", loader.getModule());
        assertEquals("shop", loader.getAppGroup());
        assertEquals("z4", loader.getIdc());
        assertEquals("api", loader.getRole());
        assertNull(loader.getCluster());
        // "dev" is the expected env type when none is set, and -1 is the port when no config
        // supplies one.
        assertEquals("dev", loader.getEnvType());
        assertEquals(-1, loader.getPortNumber());
        // Host, IP and directories are expected to fall back to the local machine and the standard
        // JVM system properties.
        assertEquals(InetAddress.getLocalHost().getHostName(), loader.getHostName());
        assertEquals(InetAddress.getLocalHost().getHostAddress(), loader.getIpAddress());
        assertEquals(Map.of(), loader.getMetadata());
        assertEquals(System.getProperty("java.io.tmpdir"), loader.getCacheDir());
        assertEquals(System.getProperty("user.home"), loader.getPrivateDataDir());
        assertEquals(System.getProperty("user.dir"), loader.getWorkDir());
    }

    @Test
    void fallbackOrders() {
        // Port 0 disables the plain port, and secure port 8443 enables HTTPS in this config.
        EurekaAppBootstrapLoader loader = new EurekaAppBootstrapLoader(null,
                instanceConfig("secureBootstrap", 0, 8443, applicationInfo()), context(Map.of(
                        "spring.application.name", "order", "spring.application.id", "order-app",
                        "spring.application.instance-id", "order-7", "spring.application.group", "shop",
                        "spring.application.module", "cart", "spring.application.env-type", "prod")));
        // With the plain port disabled, the secure port is expected to become the port number.
        assertEquals(8443, loader.getPortNumber());
        // The environment is expected to win here: instance-id over name and id, "cart" over the
        // config's "billing", and "prod" over "test".
        assertEquals("order-7", loader.getAppServiceId());
        assertEquals("cart", loader.getModule());
        assertEquals("prod", loader.getEnvType());
        // There is no "__role" metadata and no role property, so no role is expected.
        assertNull(loader.getRole());
    }
}
