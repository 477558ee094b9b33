/*
 * Checks that EurekaMetadataInfo stores the node id as a map entry under the key
 * eureka.metadataMap.nodeId. It also checks that EurekaMetadata's getters read plain keys such as
 * role and jmx.port from whatever map implements the interface.
 */
package org.zenritec.eureka;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.zenritec.eureka.config.EurekaMetadataInfo;

class EurekaMetadataTest {

    /**
     * The class declares no getters, so every getter called below comes from EurekaMetadata itself
     * and reads entries put straight into this HashMap.
     */
    static class CallerMetadata extends HashMap<String, String> implements EurekaMetadata {
        private static final long serialVersionUID = 1L;
    }

    @Test
    void typedGettersAndNodeIdReadTheMap() {
        EurekaMetadataInfo info = new EurekaMetadataInfo();
        info.setNodeId("node-7");
        // The setter writes into the map itself, so the same value is found by get under the full
        // key and by getNodeId.
        assertEquals("node-7", info.get("eureka.metadataMap.nodeId"));
        assertEquals("node-7", info.getNodeId());

        CallerMetadata metadata = new CallerMetadata();
        metadata.put("configPath", "/config/order");
        metadata.put("instanceId", "order-1");
        metadata.put("role", "worker");
        metadata.put("zone", "z2");
        metadata.put("jmx.port", "9010");
        metadata.put("management.port", "9090");
        assertEquals("/config/order", metadata.getConfigPath());
        assertEquals("order-1", metadata.getEurekaInstanceId());
        assertEquals("worker", metadata.getEurekaRole());
        assertEquals("z2", metadata.getEurekaZone());
        assertEquals("9010", metadata.getJmxPort());
        assertEquals("9090", metadata.getManagementPort());
    }
}
