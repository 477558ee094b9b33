package org.zenritec.core.bootstrap.discovery;

import org.zenritec.core.application.AppInstance;

/**
 * Stand-in for the framework's DiscoveryAppInstance (no registry serves it): an instance found
 * through a discovery service.
 */
public interface DiscoveryAppInstance extends AppInstance {

    DiscoveryAppInstance setServerPort(Integer serverPort);
}
