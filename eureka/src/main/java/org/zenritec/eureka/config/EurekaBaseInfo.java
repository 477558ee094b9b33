package org.zenritec.eureka.config;

import java.io.Serializable;

/**
 * Base of the root Eureka settings.
 */
public abstract class EurekaBaseInfo implements Serializable {

    private static final long serialVersionUID = 5526354036471302512L;

}
