/*
 * Collects property-key strings, most built by String.format from the "eureka" prefix or from a
 * longer prefix derived from it, so each key reads as a dotted path. Because the values come from
 * method calls, the fields are not constant expressions: they are set when the interface
 * initializes and cannot serve as switch labels or annotation values.
 */
package org.zenritec.eureka.constants;

public interface EurekaSystemPropertiesConstants {

    String EUREKA_PREFIX = "eureka";

    String EUREKA_ENABLED = String.format("%s.enabled",EUREKA_PREFIX);

    String EUREKA_PREFER_IP_ADDR = String.format("%s.prefer-ip-addr",EUREKA_PREFIX);

    String EUREKA_VIP_ADDR = String.format("%s.vip-addr",EUREKA_PREFIX);

    /**
     * Written as a literal rather than built from EUREKA_PREFIX, though its text begins the same
     * way.
     */
    String EUREKA_LOCAL_PREFIX = "eureka.local";

    String EUREKA_INSTANCE_PREFIX = String.format("%s.instance",EUREKA_PREFIX);

    String EUREKA_INSTANCE_METADATA_PREFIX = String.format("%s.metadata",EUREKA_INSTANCE_PREFIX);

    /**
     * Yields "eureka.instance.metadata.role", which differs from
     * EUREKA_INSTANCE_METADATA_MAP_ROLE.
     */
    String EUREKA_INSTANCE_METADATA_ROLE = String.format("%s.role",EUREKA_INSTANCE_METADATA_PREFIX);

    String EUREKA_SERVICE_URL_PREFIX = String.format("%s.serviceUrl",EUREKA_PREFIX);

    String EUREKA_REGION = String.format("%s.region",EUREKA_PREFIX);

    String EUREKA_METADATAMAP_PREFIX = String.format("%s.metadataMap",EUREKA_PREFIX);
    /**
     * Lacks the instance segment, giving "eureka.metadataMap.role".
     */
    String EUREKA_METADATAMAP_ROLE = String.format("%s.role",EUREKA_METADATAMAP_PREFIX);
    String EUREKA_METADATAMAP_NODE_ID = String.format("%s.nodeId",EUREKA_METADATAMAP_PREFIX);

    String EUREKA_VIP_ADDRESS = String.format("%s.vipAddress",EUREKA_PREFIX);

    String EUREKA_PORT = String.format("%s.port",EUREKA_PREFIX);

    String EUREKA_IP_ADDR = String.format("%s.ipAddr",EUREKA_PREFIX);

    /**
     * Passes the segment as a second argument, giving "eureka.instanceId".
     */
    String EUREKA_INSTANCE_ID = String.format("%s.%s",EUREKA_PREFIX,"instanceId");

    /**
     * Camel-case and distinct from EUREKA_PREFER_IP_ADDR, so a lookup under one key does not see
     * the other.
     */
    String EUREKA_PREFER_IP_ADDRESS = String.format("%s.preferIpAddress",EUREKA_PREFIX);

    String EUREKA_REGISTRATION_ENABLED = String.format("%s.registration.enabled",EUREKA_PREFIX);

    String EUREKA_PERFER_SAME_ZONE = String.format("%s.preferSameZone",EUREKA_PREFIX);

    String EUREKA_SHULD_USE_DNS = String.format("%s.shouldUseDns",EUREKA_PREFIX);

    String EUREKA_DECODER_NAME =String.format("%s.decoderName",EUREKA_PREFIX);

    String EUREKA_HOME_PAGE_URL = String.format("%s.homePageUrl",EUREKA_PREFIX);
    String EUREKA_HEALTH_CHECK_URL = String.format("%s.healthCheckUrl",EUREKA_PREFIX);
    String EUREKA_STATUS_PAGE_URL = String.format("%s.statusPageUrl",EUREKA_PREFIX);

    String EUREKA_NAME = String.format("%s.name",EUREKA_PREFIX);

    String EUREKA_APP_GROUP = String.format("%s.appGroup",EUREKA_PREFIX);

    String EUREKA_INSTANCE_METADATA_MAP_PREFIX = String.format("%s.metadata-map",EUREKA_INSTANCE_PREFIX);

    String EUREKA_INSTANCE_METADATA_MAP_ROLE = String.format("%s.role",EUREKA_INSTANCE_METADATA_MAP_PREFIX);
}
