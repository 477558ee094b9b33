/*
 * Leaves every startup value to subclasses; the helpers read the given context's Spring
 * Environment, where a missing key yields null or the default.
 */
package org.zenritec.core.bootstrap;

import java.util.Map;

import org.springframework.context.ApplicationContext;

/**
 * Stand-in for the framework's AbstractAppBootstrapLoader (no registry serves it): the values an
 * application starts with, read from the Spring context's Environment by default.
 */
public abstract class AbstractAppBootstrapLoader {

    private final ApplicationContext applicationContext;

    protected AbstractAppBootstrapLoader(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    protected String getEnvironmentProperty(String key) {
        return applicationContext.getEnvironment().getProperty(key);
    }

    protected String getEnvironmentProperty(String key, String defaultValue) {
        return applicationContext.getEnvironment().getProperty(key, defaultValue);
    }

    public abstract String getPlatform();

    public abstract String getAppServiceId();

    public abstract String getEnvType();

    public abstract String getCacheDir();

    public abstract String getPrivateDataDir();

    public abstract String getWorkDir();

    public abstract Integer getPortNumber();

    public abstract Integer getRpcPortNumber();

    public abstract String getModule();

    public abstract String getAppGroup();

    public abstract String getCluster();

    public abstract String getIdc();

    public abstract String getHostName();

    public abstract String getIpAddress();

    public abstract String getRole();

    public abstract Map<String, String> getMetadata();
}
