/*
 * Property key names for Eureka settings, most built with String.format from the shared prefix
 * constants so that a prefix change carries into every derived key. Some keys are literal strings
 * that do not refer to any prefix constant, and several keys are near-duplicates spelled in kebab
 * case and in camel case.
 */
package org.zenritec.eureka.base.constants;

public interface EurekaBaseSystemPropertiesConstants {

    String EUREKA_PREFIX = "eureka";

    /**
     * A literal: it does not use EUREKA_PREFIX, so changing that constant leaves this key as
     * "eureka.enabled".
     */
    String EUREKA_ENABLED = "eureka.enabled";

    String EUREKA_DATACENTER = String.format("%s.datacenter",EUREKA_PREFIX);

    String EUREKA_ENVIRONMENT = String.format("%s.environment",EUREKA_PREFIX);

    /**
     * Resolves to "eureka.prefer-ip-addr". EUREKA_PREFER_IP_ADDRESS resolves to
     * "eureka.preferIpAddress", a different key, so a value set under one spelling is not seen
     * under the other.
     */
    String EUREKA_PREFER_IP_ADDR = String.format("%s.prefer-ip-addr",EUREKA_PREFIX);

    String EUREKA_VIP_ADDR = String.format("%s.vip-addr",EUREKA_PREFIX);

    String EUREKA_CLIENT_PREFIX = "eureka.client";

    String EUREKA_LOCAL_PREFIX = "eureka.local";

    String EUREKA_INSTANCE_PREFIX = String.format("%s.instance",EUREKA_PREFIX);

    /**
     * Resolves to "eureka.instance.metadata-map", the same string as
     * EUREKA_INSTANCE_METADATA_MAP_PREFIX, so the role keys built from either constant are both
     * "eureka.instance.metadata-map.role".
     */
    String EUREKA_INSTANCE_METADATA_PREFIX = String.format("%s.metadata-map",EUREKA_INSTANCE_PREFIX);

    String EUREKA_INSTANCE_METADATA_ROLE = String.format("%s.role",EUREKA_INSTANCE_METADATA_PREFIX);

    String EUREKA_SERVICE_URL_PREFIX = String.format("%s.serviceUrl", EUREKA_PREFIX);

    String EUREKA_REGION = String.format("%s.region",EUREKA_PREFIX);

    String EUREKA_METADATAMAP_PREFIX = String.format("%s.metadataMap",EUREKA_PREFIX);

    /**
     * Resolves to "eureka.metadataMap.role". It has no "instance" segment, so it differs from the
     * instance-scoped role key.
     */
    String EUREKA_METADATAMAP_ROLE = String.format("%s.role",EUREKA_METADATAMAP_PREFIX);

    String EUREKA_METADATAMAP_NODE_ID = String.format("%s.nodeId",EUREKA_METADATAMAP_PREFIX);

    String EUREKA_VIP_ADDRESS = String.format("%s.vipAddress", EUREKA_PREFIX);

    String EUREKA_PORT = String.format("%s.port", EUREKA_PREFIX);

    String EUREKA_IP_ADDR = String.format("%s.ipAddr", EUREKA_PREFIX);

    /**
     * Resolves to "eureka.instanceId".
     */
    String EUREKA_INSTANCE_ID = String.format("%s.%s", EUREKA_PREFIX, "instanceId");

    String EUREKA_PREFER_IP_ADDRESS = String.format("%s.preferIpAddress", EUREKA_PREFIX);

    String EUREKA_REGISTRATION_ENABLED = String.format("%s.registration.enabled", EUREKA_PREFIX);

    String EUREKA_PERFER_SAME_ZONE = String.format("%s.preferSameZone", EUREKA_PREFIX);

    /**
     * 是否使用 DNS 服务来发现任何一个 URLs
     */
    String EUREKA_SHULD_USE_DNS = String.format("%s.shouldUseDns", EUREKA_PREFIX);


    String EUREKA_DECODER_NAME = String.format("%s.decoderName", EUREKA_PREFIX);

    /**
     * home page url for an application.
     */
    String EUREKA_HOME_PAGE_URL = String.format("%s.homePageUrl", EUREKA_PREFIX);

    /**
     * The absolute health check URL for an application.
     */
    String EUREKA_HEALTH_CHECK_URL = String.format("%s.healthCheckUrl", EUREKA_PREFIX);

    /**
     * The status page URL for an application.
     */
    String EUREKA_STATUS_PAGE_URL = String.format("%s.statusPageUrl", EUREKA_PREFIX);

    /**
     * The name of the this instance.
     */
    String EUREKA_NAME = String.format("%s.name", EUREKA_PREFIX);

    /**
     * The application group to use in discovery.
     */
    String EUREKA_APP_GROUP = String.format("%s.appGroup", EUREKA_PREFIX);


    /**
     * These two keys are literals that share the start of EUREKA_CLIENT_PREFIX but are not derived
     * from it.
     */
    String EUREKA_CLIENT_ENABLED = "eureka.client.enabled";

    String EUREKA_CLIENT_REGION = "eureka.client.region";

    String EUREKA_INSTANCE_METADATA_MAP_PREFIX = String.format("%s.metadata-map", EUREKA_INSTANCE_PREFIX);

    String EUREKA_INSTANCE_METADATA_MAP_ROLE = String.format("%s.role", EUREKA_INSTANCE_METADATA_MAP_PREFIX);
}
