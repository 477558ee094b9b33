package org.zenritec.core.constants;

/**
 * Stand-in for the framework's AppOrderConstants (no registry serves it).
 */
public interface AppOrderConstants {

    interface AppContextLoaderOrder {

        /** Priority of the loader that builds the AppContext from a Eureka instance. */
        int EUREKA_ORDER = 100;
    }
}
