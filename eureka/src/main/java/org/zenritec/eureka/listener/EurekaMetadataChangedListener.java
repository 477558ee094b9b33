/*
 * Pushes refreshed application metadata into the Eureka client. One hook wraps the map carried by
 * a MetadataRefreshEvent as ApplicationInfoMetadata. The other logs the event and registers that
 * metadata with the ApplicationInfoManager supplied at construction.
 */
package org.zenritec.eureka.listener;

import com.netflix.appinfo.ApplicationInfoManager;

import org.zenritec.core.application.ApplicationInfoMetadata;
import org.zenritec.core.application.DefaultApplicationMetadata;
import org.zenritec.core.event.metadata.AbstractApplicationMetadataListener;
import org.zenritec.core.event.metadata.MetadataRefreshEvent;

public class EurekaMetadataChangedListener extends
                                           AbstractApplicationMetadataListener<MetadataRefreshEvent> {

    /**
     * Eureka client manager that receives the metadata; it is set only by the constructor.
     */
    ApplicationInfoManager applicationInfoManager;

    public EurekaMetadataChangedListener(ApplicationInfoManager applicationInfoManager) {
        this.applicationInfoManager = applicationInfoManager;
    }

    @Override
    protected ApplicationInfoMetadata obtainMetadataEvent(MetadataRefreshEvent event) {
        return DefaultApplicationMetadata.newMetadata(event.getMetadata());
    }

    @Override
    protected void processMetadata(MetadataRefreshEvent event,
                                   ApplicationInfoMetadata applicationInfoMetadata) {
        log.info("metadata refresh event:{}", event);
        // Hands the converted metadata to Eureka's ApplicationInfoManager, which adds it to this
        // instance's own registration metadata.
        applicationInfoManager.registerAppMetadata(applicationInfoMetadata);
    }
}
