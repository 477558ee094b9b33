/*
 * Declares one operation that returns configuration as a java.util.Properties.
 */
package org.zenritec.eureka.config;

import java.util.Properties;

public interface EurekaConfigPtopeties {

    Properties toConfigPtopeties();

}
