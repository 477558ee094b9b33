package org.zenritec.core.event.metadata;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.zenritec.core.application.ApplicationInfoMetadata;

/**
 * Stand-in for the framework's AbstractApplicationMetadataListener (no registry serves it): a
 * Spring listener that takes the metadata out of an event and hands both to processMetadata.
 */
public abstract class AbstractApplicationMetadataListener<E extends ApplicationEvent> implements ApplicationListener<E> {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void onApplicationEvent(E event) {
        processMetadata(event, obtainMetadataEvent(event));
    }

    protected abstract ApplicationInfoMetadata obtainMetadataEvent(E event);

    protected abstract void processMetadata(E event, ApplicationInfoMetadata applicationInfoMetadata);
}
