/*
 * Checks that metadata is read back through typed getters. EurekaMetadataInfo keeps the node id
 * under a namespaced key, and a plain map that implements EurekaMetadata answers each getter from
 * one fixed key in the map.
 */
package org.zenritec.eureka.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.zenritec.eureka.base.config.EurekaMetadataInfo;
import org.zenritec.eureka.base.instance.EurekaMetadata;

class EurekaMetadataTest {

    /**
     * The HashMap supplies the storage that the interface getters read. No getter is overridden
     * here.
     */
    static class CallerMetadata extends HashMap<String, String> implements EurekaMetadata {
        private static final long serialVersionUID = 1L;
    }

    @Test
    void typedGettersAndNodeIdReadTheMap() {
        EurekaMetadataInfo info = new EurekaMetadataInfo();
        info.setNodeId("node-8");
        // The test expects setNodeId to store the value under "eureka.metadataMap.nodeId", so both
        // get and getNodeId see it.
        assertEquals("node-8", info.get("eureka.metadataMap.nodeId"));
        assertEquals("node-8", info.getNodeId());

        CallerMetadata metadata = new CallerMetadata();
        metadata.put("configPath", "/config/pay");
        metadata.put("instanceId", "pay-2");
        metadata.put("role", "api");
        metadata.put("zone", "z3");
        // Dotted keys are used exactly as written, for example "jmx.port" for getJmxPort and
        // "instanceId" for getEurekaInstanceId.
        metadata.put("jmx.port", "9011");
        metadata.put("management.port", "9091");
        assertEquals("/config/pay", metadata.getConfigPath());
        assertEquals("pay-2", metadata.getEurekaInstanceId());
        assertEquals("api", metadata.getEurekaRole());
        assertEquals("z3", metadata.getEurekaZone());
        assertEquals("9011", metadata.getJmxPort());
        assertEquals("9091", metadata.getManagementPort());
    }
}
