/*
 * Defines the property key names used to configure Eureka, each built by joining a dotted suffix
 * onto the shared prefix "eureka". Nested keys are built from earlier prefixes, so a key two
 * levels down reads "eureka.instance.metadata.role". Several settings are kept under more than one
 * spelling side by side, such as "prefer-ip-addr" and "preferIpAddress", or "metadata",
 * "metadata-map" and "metadataMap". A caller must use the exact spelling it reads from the
 * configuration source.
 */
package org.zenritec.eureka.constants;

public interface EurekaBaseSystemPropertiesConstants {

    String EUREKA_PREFIX = "eureka";

    /**
     * Plain concatenation of constants makes this a compile-time constant, so it can be used in
     * annotations and switch labels.
     */
    String EUREKA_ENABLED = EUREKA_PREFIX + ".enabled";

    /**
     * A String.format result is not a compile-time constant, so this key and the others built this
     * way are set when the interface initializes and cannot appear in annotation values or case
     * labels.
     */
    String EUREKA_DATACENTER = String.format("%s.datacenter", EUREKA_PREFIX);

    String EUREKA_ENVIRONMENT = String.format("%s.environment", EUREKA_PREFIX);

    String EUREKA_PREFER_IP_ADDR = String.format("%s.prefer-ip-addr", EUREKA_PREFIX);

    String EUREKA_VIP_ADDR = String.format("%s.vip-addr", EUREKA_PREFIX);

    String EUREKA_LOCAL_PREFIX = EUREKA_PREFIX + ".local";

    String EUREKA_INSTANCE_PREFIX = String.format("%s.instance", EUREKA_PREFIX);

    String EUREKA_INSTANCE_METADATA_PREFIX = String.format("%s.metadata", EUREKA_INSTANCE_PREFIX);

    /**
     * Resolves to "eureka.instance.metadata.role" by way of "eureka.instance" and then
     * "eureka.instance.metadata".
     */
    String EUREKA_INSTANCE_METADATA_ROLE = String.format("%s.role", EUREKA_INSTANCE_METADATA_PREFIX);

    String EUREKA_SERVICE_URL_PREFIX = String.format("%s.serviceUrl", EUREKA_PREFIX);

    String EUREKA_REGION = String.format("%s.region", EUREKA_PREFIX);

    String EUREKA_METADATAMAP_PREFIX = String.format("%s.metadataMap", EUREKA_PREFIX);

    /**
     * Resolves to "eureka.metadataMap.role", a different key from the instance-level role keys.
     */
    String EUREKA_METADATAMAP_ROLE = String.format("%s.role", EUREKA_METADATAMAP_PREFIX);

    String EUREKA_METADATAMAP_NODE_ID = String.format("%s.nodeId", EUREKA_METADATAMAP_PREFIX);

    String EUREKA_VIP_ADDRESS = String.format("%s.vipAddress", EUREKA_PREFIX);

    String EUREKA_PORT = String.format("%s.port", EUREKA_PREFIX);

    String EUREKA_IP_ADDR = String.format("%s.ipAddr", EUREKA_PREFIX);

    String EUREKA_INSTANCE_ID =  String.format("%s.%s", EUREKA_PREFIX, "instanceId");

    /**
     * Camel-case spelling of the same setting that EUREKA_PREFER_IP_ADDR spells with dashes; the
     * two are separate keys.
     */
    String EUREKA_PREFER_IP_ADDRESS = String.format("%s.preferIpAddress", EUREKA_PREFIX);

    String EUREKA_REGISTRATION_ENABLED = String.format("%s.registration.enabled", EUREKA_PREFIX);

    String EUREKA_PERFER_SAME_ZONE = String.format("%s.preferSameZone", EUREKA_PREFIX);

    String EUREKA_SHULD_USE_DNS = String.format("%s.shouldUseDns", EUREKA_PREFIX);

    String EUREKA_DECODER_NAME = String.format("%s.decoderName", EUREKA_PREFIX);

    String EUREKA_HOME_PAGE_URL = String.format("%s.homePageUrl", EUREKA_PREFIX);

    String EUREKA_HEALTH_CHECK_URL = String.format("%s.healthCheckUrl", EUREKA_PREFIX);

    String EUREKA_STATUS_PAGE_URL = String.format("%s.statusPageUrl", EUREKA_PREFIX);

    String EUREKA_NAME = String.format("%s.name", EUREKA_PREFIX);

    String EUREKA_APP_GROUP = String.format("%s.appGroup", EUREKA_PREFIX);

    String EUREKA_INSTANCE_METADATA_MAP_PREFIX = String.format("%s.metadata-map", EUREKA_INSTANCE_PREFIX);

    /**
     * Resolves to "eureka.instance.metadata-map.role", which is not the same key as
     * EUREKA_INSTANCE_METADATA_ROLE.
     */
    String EUREKA_INSTANCE_METADATA_MAP_ROLE = String.format("%s.role", EUREKA_INSTANCE_METADATA_MAP_PREFIX);

}
