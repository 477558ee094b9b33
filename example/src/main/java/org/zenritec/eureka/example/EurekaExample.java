/*
 * Wires one application into Eureka in order. Settings become Properties loaded into Archaius, and
 * an instance config and ApplicationInfoManager are built from the same local values. A Spring
 * context holding the listener and the Prometheus configurer is then refreshed, and an event adds
 * metadata. Last, an AppContext is loaded from the refreshed context. The ApplicationInfoManager's
 * single InstanceInfo is shared by the listener, the configurer and the AppContext.
 */
package org.zenritec.eureka.example;

import com.netflix.appinfo.ApplicationInfoManager;
import com.netflix.appinfo.providers.EurekaConfigBasedInstanceInfoProvider;
import com.netflix.config.ConfigurationManager;
import com.netflix.discovery.DefaultEurekaClientConfig;

import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.zenritec.core.application.AppContext;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.bootstrap.discovery.AppDiscoveryInfo;
import org.zenritec.core.event.metadata.MetadataRefreshEvent;
import org.zenritec.eureka.base.config.EurekaInstanceInfo;
import org.zenritec.eureka.base.instance.AppEurekaInstanceConfig;
import org.zenritec.eureka.base.instance.EurekaAppContextLoader;
import org.zenritec.eureka.base.instance.EurekaAppInstance;
import org.zenritec.eureka.config.EurekaInfo;
import org.zenritec.eureka.config.EurekaLocalInfo;
import org.zenritec.eureka.listener.EurekaMetadataChangedListener;
import org.zenritec.eureka.metrics.config.EurekaClientPrometheusReportConfigurer;
import org.zenritec.monitor.metrics.config.MetricsPrometheusInfo;

/**
 * Does the host's part for one application: settings into Eureka's configuration, the instance
 * registration, the metadata listener and metrics configurer in a Spring context, and the AppContext.
 */
public class EurekaExample {

    public static void main(String[] args) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.setId("order-1");
        applicationInfo.setName("order");
        applicationInfo.setHost("order-host");
        applicationInfo.setIpAddress("127.0.0.1");
        applicationInfo.setRegion("cn-east");
        applicationInfo.setModule("shop");
        applicationInfo.setZone("z1");
        AppDiscoveryInfo discoveryInfo = new AppDiscoveryInfo();

        // Port 8080 with secure port -1 leaves HTTPS off, so the instance is reached over http on
        // 8080; /order is the same path put into the environment below.
        EurekaLocalInfo localInfo = new EurekaLocalInfo(8080, -1, "/order");
        EurekaInfo eurekaInfo = new EurekaInfo(applicationInfo, discoveryInfo, localInfo);
        // Entries must be added before toConfigPtopeties, which builds the Properties from them at
        // that call; later puts would not reach the loaded properties.
        eurekaInfo.getInstance().getMetadataMap().put("__role", "worker");
        eurekaInfo.getClient().getServiceUrl().put("default", "localhost:8761/eureka/");
        Properties properties = eurekaInfo.toConfigPtopeties();
        ConfigurationManager.loadProperties(properties);

        // The instance config gets the namespace, ports, prefix and paths copied from localInfo,
        // so it describes the same instance the loaded properties do.
        AppEurekaInstanceConfig instanceConfig = new AppEurekaInstanceConfig(localInfo.getNamespace(), applicationInfo,
                new EurekaInstanceInfo(applicationInfo, discoveryInfo, localInfo.getNamespace(), localInfo.getPort(),
                        localInfo.getSecurePort(), localInfo.getUrlPrefix(), localInfo.getHealthCheckPath(),
                        localInfo.getStatusPagePath()));
        // The InstanceInfo is built once here from the instance config. The listener changes this
        // object, and the AppContext below reads it through manager.getInfo().
        ApplicationInfoManager manager = new ApplicationInfoManager(instanceConfig,
                new EurekaConfigBasedInstanceInfoProvider(instanceConfig).get());

        MetricsPrometheusInfo prometheus = new MetricsPrometheusInfo();
        try (GenericApplicationContext context = new GenericApplicationContext()) {
            // addFirst puts this source ahead of all others, so its context path wins over any
            // other value for that key.
            context.getEnvironment().getPropertySources().addFirst(
                    new MapPropertySource("host", Map.of("server.servlet.context-path", "/order")));
            context.registerBean(EurekaMetadataChangedListener.class, () -> new EurekaMetadataChangedListener(manager));
            context.registerBean(EurekaClientPrometheusReportConfigurer.class,
                    () -> new EurekaClientPrometheusReportConfigurer(prometheus, manager, context.getEnvironment()));
            context.refresh();
            // Published after refresh, when the listener bean exists; the release entry then
            // appears in the registered metadata printed below.
            context.publishEvent(new MetadataRefreshEvent(context, Map.of("release", "2026.12")));

            // DefaultEurekaClientConfig with no namespace reads keys under eureka. That is also
            // EurekaLocalInfo's default namespace, as the tests show, so it sees the properties
            // loaded above.
            AppContext appContext = new EurekaAppContextLoader(new EurekaAppInstance(applicationInfo, manager.getInfo(),
                    new DefaultEurekaClientConfig(), instanceConfig)).load(context);

            System.out.println("Eureka properties:");
            // A TreeMap sorts the keys, so the printout keeps a fixed order from run to run.
            new TreeMap<>(properties).forEach((key, value) -> System.out.println("  " + key + " = " + value));
            System.out.println("Registered instance " + manager.getInfo().getInstanceId() + " metadata:");
            new TreeMap<>(manager.getInfo().getMetadata()).forEach((key, value) -> System.out.println("  " + key + " = " + value));
            System.out.println("AppContext instance URI: " + appContext.getAppInstance().getAppUri());
            System.out.println("AppContext instance version: " + appContext.getAppInstance().getVersion());
        }
    }
}
