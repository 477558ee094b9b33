/*
 * Converts a Eureka InstanceInfo into the EurekaApplicationInstance model, copying identity,
 * status, address, lease timing and metadata. A null locale is passed through unchanged.
 */
package org.zenritec.eureka.base.util;

import com.netflix.appinfo.InstanceInfo;
import com.netflix.appinfo.LeaseInfo;

import java.util.Locale;

import org.zenritec.eureka.model.EurekaApplicationInstance;

public abstract class EurekaInstanceUtil {

    private EurekaInstanceUtil() {
    }

    /**
     * Delegates with a null locale, for which the built instance uses the default locale.
     */
    public static EurekaApplicationInstance toEurekaApplicationInstance(final InstanceInfo instanceInfo) {
        return toEurekaApplicationInstance(instanceInfo, null);
    }

    public static EurekaApplicationInstance toEurekaApplicationInstance(final InstanceInfo instanceInfo,
                                                                        final Locale locale) {
        // A null instance gives an empty model built with the no-argument constructor rather than
        // an exception, so callers need not check for null first.
        if (null == instanceInfo) {
            return new EurekaApplicationInstance();
        }
        final String url = instanceInfo.getStatusPageUrl();
        final LeaseInfo leaseInfo = instanceInfo.getLeaseInfo();
        return new EurekaApplicationInstance(instanceInfo.getInstanceId(),
                instanceInfo.getStatus(),
                instanceInfo.getIPAddr(),
                instanceInfo.getPort(),
                url, url != null && url.startsWith("http"),
                leaseInfo.getRegistrationTimestamp(),
                leaseInfo.getRenewalIntervalInSecs(),
                leaseInfo.getEvictionTimestamp(),
                leaseInfo.getServiceUpTimestamp(),
                instanceInfo.getLastUpdatedTimestamp(),
                instanceInfo.getLastDirtyTimestamp(),
                instanceInfo.getMetadata(),
                locale);
    }

}
