package org.zenritec.core.application;

import org.springframework.context.ApplicationContext;

/**
 * Stand-in for the framework's AppContextLoader (no registry serves it): builds the AppContext
 * from a Spring context.
 */
public interface AppContextLoader {

    AppContext load(ApplicationContext applicationContext);

    boolean isActive(ApplicationContext applicationContext);

    int priority();

    AppContext appContext();
}
