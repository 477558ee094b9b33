package org.zenritec.core.event.metadata;

import java.util.Map;

import org.springframework.context.ApplicationEvent;

/**
 * Stand-in for the framework's MetadataRefreshEvent (no registry serves it): a Spring event that
 * carries the application's new metadata.
 */
public class MetadataRefreshEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    private final Map<String, String> metadata;

    public MetadataRefreshEvent(Object source, Map<String, String> metadata) {
        super(source);
        this.metadata = metadata;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        return "MetadataRefreshEvent [metadata=" + metadata + "]";
    }
}
