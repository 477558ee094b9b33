/*
 * Checks that EurekaClientPrometheusReportConfigurer writes the Prometheus scrape path and
 * interval into the instance metadata of the ApplicationInfoManager it is given. The helper
 * publish builds a manager, an environment holding the caller's properties, and a
 * MetricsPrometheusInfo with interval 15 and path "/prometheus". Constructing the configurer is
 * the whole action, and the metadata is read back afterwards.
 */
package org.zenritec.eureka.metrics.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.netflix.appinfo.ApplicationInfoManager;
import com.netflix.appinfo.InstanceInfo;
import com.netflix.appinfo.MyDataCenterInstanceConfig;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.StandardEnvironment;
import org.zenritec.monitor.metrics.config.MetricsPrometheusInfo;

class EurekaClientPrometheusReportConfigurerTest {

    private static Map<String, String> publish(Map<String, Object> properties) {
        ApplicationInfoManager manager = new ApplicationInfoManager(new MyDataCenterInstanceConfig("metrics"),
                InstanceInfo.Builder.newBuilder().setAppName("order").setHostName("order-host").build());
        StandardEnvironment environment = new StandardEnvironment();
        // addFirst gives the caller's map precedence over the system properties and environment
        // variables already in StandardEnvironment.
        environment.getPropertySources().addFirst(new MapPropertySource("caller", properties));
        MetricsPrometheusInfo prometheus = new MetricsPrometheusInfo();
        prometheus.setScrapeInterval(15);
        prometheus.setScrapePath("/prometheus");
        // The instance is discarded. Its effect shows only in the manager's metadata.
        new EurekaClientPrometheusReportConfigurer(prometheus, manager, environment);
        return manager.getInfo().getMetadata();
    }

    @Test
    void metricsEndpointIsPublishedIntoTheRegistration() {
        Map<String, String> metadata = publish(Map.of("server.servlet.context-path", "/app"));
        // Expected as context path "/app", then "/actuator", then the scrape path "/prometheus".
        assertEquals("/app/actuator/prometheus", metadata.get("metricsPath"));
        assertEquals("15", metadata.get("metricsScrapeInterval"));
    }

    @Test
    void managementPortUsesTheManagementPaths() {
        // With a management port set, the expected path is built from the management context path
        // "/manage" and base path "/ops", and "/app" is left out.
        Map<String, String> metadata = publish(Map.of("server.servlet.context-path", "/app",
                "management.server.port", "9090", "management.server.servlet.context-path", "/manage",
                "management.endpoints.web.base-path", "/ops"));
        assertEquals("/manage/ops/prometheus", metadata.get("metricsPath"));
    }
}
