/*
 * Named getters over GenericMetadata.getMetadata for well-known metadata keys; each default method
 * only looks up its constant, so an implementer supplies just the generic lookup. These keys have
 * no "__" prefix, unlike the keys EurekaAppInstance reads.
 */
package org.zenritec.eureka.base.instance;

import org.zenritec.core.application.metadata.GenericMetadata;

public interface EurekaMetadata extends GenericMetadata {

    String EUREKA_INSTANCE_ID = "instanceId";

    String EUREKA_ROLE = "role";

    String EUREKA_ZONE = "zone";

    String JMX_PORT = "jmx.port";

    String MANAGEMENT_PORT = "management.port";

    String CONFIG_PATH = "configPath";

    default String getConfigPath(){
        return getMetadata(CONFIG_PATH);
    }

    default String getEurekaInstanceId(){
        return getMetadata(EUREKA_INSTANCE_ID);
    }

    default String getEurekaRole(){
        return getMetadata(EUREKA_ROLE);
    }

    default String getEurekaZone(){
        return getMetadata(EUREKA_ZONE);
    }

    default String getJmxPort(){
        return getMetadata(JMX_PORT);
    }

    default String getManagementPort(){
        return getMetadata(MANAGEMENT_PORT);
    }

}
