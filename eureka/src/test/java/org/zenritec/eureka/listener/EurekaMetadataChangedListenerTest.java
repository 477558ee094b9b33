/*
 * Checks that EurekaMetadataChangedListener, registered in a plain Spring context, copies the map
 * carried by a MetadataRefreshEvent into the metadata of the InstanceInfo that the
 * ApplicationInfoManager holds. The event is published after refresh, once the listener bean
 * exists.
 */
package org.zenritec.eureka.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.netflix.appinfo.ApplicationInfoManager;
import com.netflix.appinfo.InstanceInfo;
import com.netflix.appinfo.MyDataCenterInstanceConfig;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.zenritec.core.event.metadata.MetadataRefreshEvent;

class EurekaMetadataChangedListenerTest {

    @Test
    void refreshedMetadataReachesTheRegistration() {
        InstanceInfo instanceInfo = InstanceInfo.Builder.newBuilder().setAppName("order")
                .setInstanceId("order-1").setHostName("order-host").build();
        // The manager is built outside the context and handed to the listener's supplier, so the
        // test can read its InstanceInfo after the context is gone.
        ApplicationInfoManager manager =
                new ApplicationInfoManager(new MyDataCenterInstanceConfig("listener"), instanceInfo);
        try (GenericApplicationContext context = new GenericApplicationContext()) {
            context.registerBean(EurekaMetadataChangedListener.class, () -> new EurekaMetadataChangedListener(manager));
            context.refresh();
            context.publishEvent(new MetadataRefreshEvent(this, Map.of("version", "2.1", "weight", "5")));
        }
        // Read after the context has closed: the change stays on the manager's InstanceInfo, not
        // in the context.
        assertEquals("2.1", manager.getInfo().getMetadata().get("version"));
        assertEquals("5", manager.getInfo().getMetadata().get("weight"));
    }
}
