/*
 * Extends Eureka's MyDataCenterInstanceConfig so that host name, IP address and initial status
 * come from an EurekaInstanceInfo, and module, zone, cluster and environment type come from an
 * ApplicationInfo; every other setting keeps the parent's property-based behaviour. Metadata is
 * read from the parent once, cached, and then changed in place through the chainable addMetadata
 * methods.
 */
package org.zenritec.eureka.base.instance;

import com.netflix.appinfo.DataCenterInfo;
import com.netflix.appinfo.InstanceInfo;
import com.netflix.appinfo.MyDataCenterInstanceConfig;

import java.util.Map;

import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.eureka.base.config.EurekaInstanceInfo;

public class AppEurekaInstanceConfig extends MyDataCenterInstanceConfig {

    private final ApplicationInfo applicationInfo;

    private final EurekaInstanceInfo eurekaInstanceInfo;

    /**
     * Null until the first getMetadataMap call. addMetadata reaches the map only through that
     * getter, so it never sees the field while it is null.
     */
    private Map<String, String> metadataMap;

    public AppEurekaInstanceConfig(ApplicationInfo applicationInfo, EurekaInstanceInfo eurekaInstanceInfo) {
        super();
        this.applicationInfo = applicationInfo;
        this.eurekaInstanceInfo = eurekaInstanceInfo;
    }

    /**
     * The namespace argument is handed to the parent, which uses it as the prefix when looking up
     * its own properties.
     */
    public AppEurekaInstanceConfig(String namespace, DataCenterInfo info, ApplicationInfo applicationInfo, EurekaInstanceInfo eurekaInstanceInfo) {
        super(namespace, info);
        this.applicationInfo = applicationInfo;
        this.eurekaInstanceInfo = eurekaInstanceInfo;
    }

    public AppEurekaInstanceConfig(String namespace, ApplicationInfo applicationInfo, EurekaInstanceInfo eurekaInstanceInfo) {
        super(namespace);
        this.applicationInfo = applicationInfo;
        this.eurekaInstanceInfo = eurekaInstanceInfo;
    }

    /**
     * The returned name always comes from eurekaInstanceInfo, whatever the refresh flag is.
     */
    @Override
    public String getHostName(boolean refresh) {
        return eurekaInstanceInfo.getHostname();
    }

    public String getIpAddress() {
        return eurekaInstanceInfo.getIpAddr();
    }

    /**
     * Delegates with refresh false; because the override ignores the flag, both overloads return
     * the same host name.
     */
    public String getHostName(){
        return getHostName(false);
    }

    public String getModule() {
        return applicationInfo.getModule();
    }

    public String getZone() {
        return applicationInfo.getZone();
    }

    public String getCluster() {
        return applicationInfo.getCluster();
    }

    public String getEnvType() {
        return applicationInfo.getEnvType();
    }

    public InstanceInfo.InstanceStatus getInitialStatus() {
        return eurekaInstanceInfo.getInitialStatus();
    }

    /**
     * One map for the life of this config, filled from the metadata properties on first use, so
     * that entries added through addMetadata are kept.
     */
    @Override
    public Map<String, String> getMetadataMap() {
        if (null == metadataMap) {
            metadataMap = super.getMetadataMap();
        }
        return metadataMap;
    }

    /**
     * With force true an existing value is replaced; with force false it is kept. For example, if
     * role=a is already present, addMetadata("role", "b", false) leaves role=a. Both branches
     * return this so calls can be chained.
     */
    public AppEurekaInstanceConfig addMetadata(String name, String value, boolean force) {
        if (force) {
            getMetadataMap().put(name, value);
            return this;
        }
        getMetadataMap().putIfAbsent(name, value);
        return this;
    }

    /**
     * Defaults to overwriting any existing entry.
     */
    public AppEurekaInstanceConfig addMetadata(String name, String value) {
        return addMetadata(name, value, true);
    }

}
