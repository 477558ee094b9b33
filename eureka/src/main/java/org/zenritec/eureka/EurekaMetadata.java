package org.zenritec.eureka;

import org.zenritec.core.application.metadata.GenericMetadata;

/**
 * Typed getters over GenericMetadata for the keys declared here. Each returns the raw String from
 * getMetadata, so the port values come back unparsed and must be converted by the caller.
 */
public interface EurekaMetadata extends GenericMetadata {

    /**
     * Eureka Metadata key of the configuration path.
     */
    static final String CONFIG_PATH = "configPath";

    /**
     * Eureka Metadata key of the instance id.
     */
    static final String EUREKA_INSTANCE_ID = "instanceId";

    /**
     * Eureka Metadata key of the role.
     */
    static final String EUREKA_ROLE = "role";

    /**
     * Eureka Metadata key of the zone.
     */
    static final String EUREKA_ZONE = "zone";

    /**
     * Eureka Metadata key of the JMX port.
     */
    static final String JMX_PORT = "jmx.port";

    /**
     * Eureka Metadata key of the Management port.
     */
    static final String MANAGEMENT_PORT = "management.port";

    default String getConfigPath() {
        return getMetadata(CONFIG_PATH);
    }

    default String getEurekaInstanceId() {
        return getMetadata(EUREKA_INSTANCE_ID);
    }

    default String getEurekaRole() {
        return getMetadata(EUREKA_ROLE);
    }

    default String getEurekaZone() {
        return getMetadata(EUREKA_ZONE);
    }

    default String getJmxPort() {
        return getMetadata(JMX_PORT);
    }

    default String getManagementPort() {
        return getMetadata(MANAGEMENT_PORT);
    }
}
