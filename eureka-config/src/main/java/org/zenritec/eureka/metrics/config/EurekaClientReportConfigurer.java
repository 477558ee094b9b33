/*
 * Works out the URL path where the service exposes its metrics and how often to scrape them, then
 * stores both in the Eureka instance metadata map. Subclasses pass the interval and path to the
 * constructor and then call init, which reads Spring properties to build the actuator base path.
 */
package org.zenritec.eureka.metrics.config;

import com.netflix.appinfo.ApplicationInfoManager;

import org.springframework.core.env.Environment;
import org.zenritec.commons.constants.SystemPropertiesConstants;

public abstract class EurekaClientReportConfigurer {

    /**
     * The constructor always overwrites this default.
     */
    private Integer metricsScrapeInterval = 30;

    private String metricsScrapePath;

    private final ApplicationInfoManager applicationInfoManager;

    private final Environment environment;

    public EurekaClientReportConfigurer(Integer metricsScrapeInterval, String metricsScrapePath, ApplicationInfoManager applicationInfoManager, Environment environment) {
        this.metricsScrapeInterval = metricsScrapeInterval;
        this.metricsScrapePath = metricsScrapePath;
        this.applicationInfoManager = applicationInfoManager;
        this.environment = environment;
    }

    protected void init() {
        // Without an ApplicationInfoManager there is no metadata to write, so init does nothing.
        if (null == applicationInfoManager) {
            return;
        }

        String serverContextPath = environment.getProperty(SystemPropertiesConstants.Spring.SERVER_SERVLET_CTX_PATH, "");
        // Only whether a management port is set matters here; its value is not used.
        Integer managementPort = environment.getProperty(SystemPropertiesConstants.Spring.MANAGEMENT_SERVER_PORT, Integer.class);
        String managementContextPath = environment.getProperty(SystemPropertiesConstants.Spring.MANAGEMENT_SERVER_SERVLET_CTX_PATH, "");
        String managementWebBasePath = environment.getProperty(SystemPropertiesConstants.Spring.MANAGEMENT_ENDPOINTS_WEB_BASE_PATH, "/actuator");

        /* With a separate management port, actuator endpoints sit under the management context path. */
        String contextPathValue = null;
        // Example: context /app, base /actuator and path /prometheus give
        // /app/actuator/prometheus; with a management port and an empty management context the
        // result is /actuator/prometheus.
        if (managementPort == null) {
            contextPathValue = serverContextPath + managementWebBasePath;
        } else {
            contextPathValue = managementContextPath + managementWebBasePath;
        }

        // The parts are joined with no separator, so each one must carry its own leading slash.
        applicationInfoManager.getInfo().getMetadata().put("metricsPath", contextPathValue + metricsScrapePath);
        // Stored as a decimal string, so 30 becomes "30".
        applicationInfoManager.getInfo().getMetadata().put("metricsScrapeInterval", String.format("%d", metricsScrapeInterval));
    }
}
