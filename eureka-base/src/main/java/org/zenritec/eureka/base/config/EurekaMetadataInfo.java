/*
 * A string map of instance metadata that also implements GenericMetadata; the node id is an
 * ordinary entry under a fixed constant key.
 */
package org.zenritec.eureka.base.config;

import java.util.HashMap;
import java.util.Map;

import org.zenritec.core.application.metadata.GenericMetadata;
import org.zenritec.eureka.base.constants.EurekaBaseSystemPropertiesConstants;

public class EurekaMetadataInfo extends HashMap<String, String> implements GenericMetadata {

    private static final long serialVersionUID = 3672047884368354555L;

    public EurekaMetadataInfo() {
        super();
    }

    public EurekaMetadataInfo(Map<? extends String, ? extends String> m) {
        super(m);
    }

    /**
     * Returns null when no node id entry exists; setNodeId replaces any earlier value.
     */
    public String getNodeId() {
        return this.get(EurekaBaseSystemPropertiesConstants.EUREKA_METADATAMAP_NODE_ID);
    }

    public void setNodeId(String nodeId) {
        this.put(EurekaBaseSystemPropertiesConstants.EUREKA_METADATAMAP_NODE_ID, nodeId);
    }

}
