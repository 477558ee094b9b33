package org.zenritec.monitor.metrics.config;

/**
 * Stand-in for the framework's MetricsPrometheusInfo (no registry serves it): how often and where
 * Prometheus scrapes the application's metrics.
 */
public class MetricsPrometheusInfo {

    private Integer scrapeInterval = 30;

    private String scrapePath = "/prometheus";

    public Integer getScrapeInterval() {
        return scrapeInterval;
    }

    public void setScrapeInterval(Integer scrapeInterval) {
        this.scrapeInterval = scrapeInterval;
    }

    public String getScrapePath() {
        return scrapePath;
    }

    public void setScrapePath(String scrapePath) {
        this.scrapePath = scrapePath;
    }
}
