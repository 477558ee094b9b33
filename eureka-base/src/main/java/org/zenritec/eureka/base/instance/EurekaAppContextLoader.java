/*
 * Builds an AppContext from the Spring context and the Eureka instance, and caches it in an
 * AtomicReference. compareAndSet(null, ...) keeps only the first result, so a repeated load still
 * builds an AppContext but discards it and returns the cached one. The loader counts as active
 * only when an EurekaAppInstance was supplied. The cast requires a ConfigurableApplicationContext;
 * any other ApplicationContext throws ClassCastException.
 */
package org.zenritec.eureka.base.instance;

import java.util.concurrent.atomic.AtomicReference;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;
import org.zenritec.core.application.AppContext;
import org.zenritec.core.application.AppContextLoader;
import org.zenritec.core.constants.AppOrderConstants;

public class EurekaAppContextLoader implements AppContextLoader {

    private final AtomicReference<AppContext> appContextRef = new AtomicReference<>();

    private final EurekaAppInstance eurekaAppInstance;

    public EurekaAppContextLoader(EurekaAppInstance eurekaAppInstance) {
        this.eurekaAppInstance = eurekaAppInstance;
    }

    @Override
    public AppContext load(ApplicationContext applicationContext) {
        ConfigurableApplicationContext configurableApplicationContext = (ConfigurableApplicationContext) applicationContext;
        ConfigurableEnvironment environment = configurableApplicationContext.getEnvironment();
        appContextRef.compareAndSet(null, AppContext.build(configurableApplicationContext,
                environment, eurekaAppInstance));
        return appContext();
    }

    @Override
    public boolean isActive(ApplicationContext applicationContext) {
        return null != eurekaAppInstance;
    }

    @Override
    public int priority() {
        return AppOrderConstants.AppContextLoaderOrder.EUREKA_ORDER;
    }

    @Override
    public AppContext appContext() {
        return appContextRef.get();
    }
}
