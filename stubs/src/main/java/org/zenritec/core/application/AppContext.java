package org.zenritec.core.application;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;

/**
 * Stand-in for the framework's AppContext (no registry serves it): the application's instance
 * together with the Spring context and environment it runs in.
 */
public class AppContext {

    private final ConfigurableApplicationContext applicationContext;

    private final ConfigurableEnvironment environment;

    private final AppInstance appInstance;

    private AppContext(ConfigurableApplicationContext applicationContext, ConfigurableEnvironment environment,
                       AppInstance appInstance) {
        this.applicationContext = applicationContext;
        this.environment = environment;
        this.appInstance = appInstance;
    }

    public static AppContext build(ConfigurableApplicationContext applicationContext,
                                   ConfigurableEnvironment environment, AppInstance appInstance) {
        return new AppContext(applicationContext, environment, appInstance);
    }

    public ConfigurableEnvironment getEnvironment() {
        return environment;
    }

    public AppInstance getAppInstance() {
        return appInstance;
    }
}
