/*
 * Checks how EurekaAppContextLoader builds and caches an AppContext from a Spring context. It also
 * checks how EurekaAppInstance resolves host, port, scheme, URI and descriptive fields. Each field
 * comes from the registered InstanceInfo's metadata, from ApplicationInfo, or from a fallback
 * between the two. Every instance uses the "appContext" namespace for both the client and the
 * instance config.
 */
package org.zenritec.eureka.base.instance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.zenritec.eureka.base.EurekaTestSupport.applicationInfo;
import static org.zenritec.eureka.base.EurekaTestSupport.instanceConfig;

import com.netflix.appinfo.InstanceInfo;
import com.netflix.config.ConfigurationManager;
import com.netflix.discovery.DefaultEurekaClientConfig;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.zenritec.commons.util.ProtocolScheme;
import org.zenritec.core.application.AppContext;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;
import org.zenritec.eureka.config.EurekaClientInfo;

class EurekaAppContextLoaderTest {

    /**
     * Both ports are set, so the test expects the enabled-port flags alone to choose between 8080
     * and 8443.
     */
    private static InstanceInfo.Builder registered() {
        return InstanceInfo.Builder.newBuilder().setAppName("order").setInstanceId("order-1")
                .setHostName("order-host").setIPAddr("10.0.0.5").setPort(8080).setSecurePort(8443);
    }

    private static EurekaAppInstance appInstance(ApplicationInfo applicationInfo, InstanceInfo instanceInfo) {
        // The client properties are loaded under "appContext" before DefaultEurekaClientConfig is
        // created for that namespace to read.
        ConfigurationManager.loadProperties(
                new EurekaClientInfo(applicationInfo, new AppDiscoveryInfo(), "appContext").toConfigPtopeties());
        return new EurekaAppInstance(applicationInfo, instanceInfo, new DefaultEurekaClientConfig("appContext"),
                instanceConfig("appContext", 8080, -1, applicationInfo));
    }

    @Test
    void appContextHoldsTheEurekaInstance() {
        ApplicationInfo applicationInfo = applicationInfo();
        // ApplicationInfo metadata is expected to show through getAppMetadata.
        applicationInfo.getMetadata().put("owner", "ops");
        // "__module" metadata is expected to override ApplicationInfo's "billing", which gives
        // "payments".
        InstanceInfo instanceInfo = registered().add("__module", "payments").add("__role", "worker").build();
        EurekaAppContextLoader loader = new EurekaAppContextLoader(appInstance(applicationInfo, instanceInfo));
        try (GenericApplicationContext context = new GenericApplicationContext()) {
            AppContext appContext = loader.load(context);
            // Loading again with the same context is expected to return the cached AppContext, and
            // appContext() returns the same one.
            assertSame(appContext, loader.load(context));
            assertSame(appContext, loader.appContext());
            assertSame(context.getEnvironment(), appContext.getEnvironment());

            EurekaAppInstance instance = (EurekaAppInstance) appContext.getAppInstance();
            assertEquals("order-host", instance.getAppHost());
            assertEquals(8080, instance.getAppPort());
            // The URI is expected to use the host name, not the IP, and http, because the secure
            // port is not enabled.
            assertEquals(URI.create("http://order-host:8080"), instance.getAppUri());
            assertEquals("cn-east", instance.getRegion());
            assertEquals("payments", instance.getModule());
            assertEquals("z1", instance.getZone());
            assertEquals("c1", instance.getCluster());
            assertEquals("test", instance.getEnvType());
            assertEquals("worker", instance.getRole());
            assertEquals("ops", instance.getAppMetadata().get("owner"));
            assertEquals("order-1", instance.getAppInstanceId());
            // The expected version is three dot-separated numbers, then "@Eureka Client ", then
            // the InstanceInfo version.
            assertTrue(instance.getVersion().matches("\\d+\\.\\d+\\.\\d+@Eureka Client " + instanceInfo.getVersion()),
                    instance.getVersion());
        }
    }

    @Test
    void secureInstanceAndMetadataFallbacks() {
        ApplicationInfo applicationInfo = applicationInfo();
        applicationInfo.setRole("admin");
        // Enabling the secure port makes 8443 and HTTPS the expected port and scheme.
        InstanceInfo instanceInfo = registered().enablePort(InstanceInfo.PortType.SECURE, true)
                .add("__zone", "").add("__cluster", "c9").add("__env_type", "prod").add("__role", "worker").build();
        EurekaAppInstance instance = appInstance(applicationInfo, instanceInfo);
        assertEquals(8443, instance.getAppPort());
        assertEquals(ProtocolScheme.HTTPS, instance.getAppScheme());
        assertEquals(URI.create("https://order-host:8443"), instance.getAppUri());
        // The empty "__zone" falls back to ApplicationInfo's "z1". The non-empty cluster and
        // env-type entries override "c1" and "test".
        assertEquals("z1", instance.getZone());
        assertEquals("c9", instance.getCluster());
        assertEquals("prod", instance.getEnvType());
        // Without "__module" metadata, the module falls back to ApplicationInfo's "billing".
        assertEquals("billing", instance.getModule());
        // Here an ApplicationInfo role of "admin" is expected to win over "__role" metadata. In
        // the first test no role was set there, so "worker" came from the metadata.
        assertEquals("admin", instance.getRole());
    }
}
