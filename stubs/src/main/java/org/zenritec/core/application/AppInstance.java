package org.zenritec.core.application;

import java.net.URI;

import org.zenritec.commons.util.ProtocolScheme;

/**
 * Stand-in for the framework's AppInstance (no registry serves it): one running instance of an
 * application as discovery sees it.
 */
public interface AppInstance {

    /**
     * The instance's address as scheme://host:port.
     */
    static URI createAppUri(AppInstance instance) {
        return URI.create(String.format("%s://%s:%d", instance.getAppScheme().scheme(),
                instance.getAppHost(), instance.getAppPort()));
    }

    int getWeight();

    String getAppServiceId();

    String getAppHost();

    Integer getAppPort();

    URI getAppUri();

    String getAppGroup();

    String getModule();

    String getRegion();

    String getZone();

    String getCluster();

    String getEnvType();

    String getIpAddress();

    String getAppInstanceId();

    boolean isAppSecure();

    ProtocolScheme getAppScheme();

    String getVersion();

    String getRole();

    ApplicationInfoMetadata getAppMetadata();
}
