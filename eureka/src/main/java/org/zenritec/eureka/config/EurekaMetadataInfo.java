/*
 * A String-to-String metadata map whose node id is kept under the EUREKA_METADATAMAP_NODE_ID key,
 * so get with that key and getNodeId return the same value.
 */
package org.zenritec.eureka.config;

import java.util.HashMap;
import java.util.Map;

import org.zenritec.core.application.metadata.GenericMetadata;
import org.zenritec.eureka.constants.EurekaBaseSystemPropertiesConstants;

public class EurekaMetadataInfo extends HashMap<String, String> implements GenericMetadata {

    private static final long serialVersionUID = 3672047884368354555L;

    public EurekaMetadataInfo() {
    }

    public EurekaMetadataInfo(Map<? extends String, ? extends String> m) {
        super(m);
    }

    /**
     * Returns null when no node id has been put.
     */
    public String getNodeId() {
        return this.get(EurekaBaseSystemPropertiesConstants.EUREKA_METADATAMAP_NODE_ID);
    }

    public void setNodeId(String nodeId) {
        this.put(EurekaBaseSystemPropertiesConstants.EUREKA_METADATAMAP_NODE_ID, nodeId);
    }
}
