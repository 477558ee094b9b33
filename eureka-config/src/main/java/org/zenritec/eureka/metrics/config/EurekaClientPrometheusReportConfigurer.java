/*
 * Feeds the Prometheus scrape interval and path from MetricsPrometheusInfo to the base class,
 * which writes them into the Eureka instance metadata.
 */
package org.zenritec.eureka.metrics.config;

import com.netflix.appinfo.ApplicationInfoManager;

import org.springframework.core.env.Environment;
import org.zenritec.monitor.metrics.config.MetricsPrometheusInfo;

public class EurekaClientPrometheusReportConfigurer extends EurekaClientReportConfigurer {

    public EurekaClientPrometheusReportConfigurer(MetricsPrometheusInfo metricsPrometheusInfo, ApplicationInfoManager applicationInfoManager, Environment environment) {
        super(metricsPrometheusInfo.getScrapeInterval(), metricsPrometheusInfo.getScrapePath(), applicationInfoManager, environment);
        // Runs only after super has set every field that init reads.
        init();
    }
}
