/*
 * Adapts Eureka's InstanceInfo to DiscoveryAppInstance. Host, IP, ports, instance id and group
 * come from the InstanceInfo, the region comes from the client config, and module, zone, cluster
 * and environment type are taken from "__"-prefixed metadata entries, falling back to
 * ApplicationInfo when the entry is empty. The constructor merges ApplicationInfo metadata into
 * the map obtained from the instance. It dereferences applicationInfo during that merge, so a null
 * applicationInfo throws NullPointerException even though the parameter is not marked @NonNull.
 */
package org.zenritec.eureka.base.instance;

import com.netflix.appinfo.EurekaInstanceConfig;
import com.netflix.appinfo.InstanceInfo;
import com.netflix.discovery.EurekaClientConfig;

import java.net.URI;
import java.util.Map;

import org.springframework.lang.NonNull;
import org.zenritec.commons.info.Infos;
import org.zenritec.commons.util.ProtocolScheme;
import org.zenritec.core.application.AppInstance;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.application.ApplicationInfoMetadata;
import org.zenritec.core.application.DefaultApplicationMetadata;
import org.zenritec.core.bootstrap.discovery.DiscoveryAppInstance;
import org.zenritec.sdk.toolkit.util.lang.ObjUtil;
import org.zenritec.sdk.toolkit.util.lang.StrUtil;

public class EurekaAppInstance implements DiscoveryAppInstance {

    public static final String DESCRIPTION = "Eureka Application Instance";

    private ApplicationInfo applicationInfo;

    private final InstanceInfo instance;

    private String description;

    private String version;

    private final Map<String, String> metadata;

    private final EurekaClientConfig clientConfig;

    private final EurekaInstanceConfig instanceConfig;

    public EurekaAppInstance(final ApplicationInfo applicationInfo,
                             @NonNull final InstanceInfo instance,
                             @NonNull final EurekaClientConfig clientConfig,
                             @NonNull final EurekaInstanceConfig instanceConfig) {
        this(null, applicationInfo, instance, clientConfig, instanceConfig);
    }

    public EurekaAppInstance(final String description,
                             final ApplicationInfo applicationInfo,
                             @NonNull final InstanceInfo instance,
                             @NonNull final EurekaClientConfig clientConfig,
                             @NonNull final EurekaInstanceConfig instanceConfig) {
        // Only a non-blank argument replaces the default, so both null and "  " leave DESCRIPTION
        // in place.
        this.description = DESCRIPTION;
        if (StrUtil.isNotBlank(description)) {
            this.description = description;
        }
        this.applicationInfo = applicationInfo;
        this.instance = instance;
        this.metadata = this.instance.getMetadata();
        this.clientConfig = clientConfig;
        this.instanceConfig = instanceConfig;
        // Produces "<short release version>@Eureka Client <instance version>".
        this.version = String.format("%s@Eureka Client %s",
                Infos.shortReleaseVersion(), this.instance.getVersion());
        // Application metadata overrides the instance's own entries.
        this.metadata.putAll(applicationInfo.getMetadata());
    }

    @Override
    public int getWeight() {
        return this.applicationInfo.getWeight();
    }

    @Override
    public String getAppServiceId() {
        // Read only from the "__service_id" metadata entry, with no fallback, so the result is
        // null when that entry is absent.
        return metadata.get("__service_id");
    }

    @Override
    public String getAppHost() {
        return this.instance.getHostName();
    }

    @Override
    public Integer getAppPort() {
        // Uses the same SECURE-port test as getAppScheme, so the returned port and scheme always
        // agree: the secure port with HTTPS, otherwise the plain port with HTTP.
        return isAppSecure() ? this.instance.getSecurePort() : this.instance.getPort();
    }

    @Override
    public URI getAppUri() {
        return AppInstance.createAppUri(this);
    }

    @Override
    public String getAppGroup() {
        return this.instance.getAppGroupName();
    }

    @Override
    public String getModule() {
        // An empty or missing "__module" entry falls back to ApplicationInfo.
        return StrUtil.defaultIfEmpty(metadata.get("__module"), applicationInfo.getModule());
    }

    @Override
    public String getRegion() {
        return clientConfig.getRegion();
    }

    @Override
    public String getZone() {
        return StrUtil.defaultIfEmpty(metadata.get("__zone"), applicationInfo.getZone());
    }

    @Override
    public String getCluster() {
        return StrUtil.defaultIfEmpty(metadata.get("__cluster"), applicationInfo.getCluster());
    }

    @Override
    public String getEnvType() {
        return StrUtil.defaultIfEmpty(metadata.get("__env_type"), applicationInfo.getEnvType());
    }

    @Override
    public String getIpAddress() {
        return this.instance.getIPAddr();
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getAppInstanceId() {
        return this.instance.getInstanceId();
    }

    @Override
    public boolean isAppSecure() {
        return this.instance.isPortEnabled(InstanceInfo.PortType.SECURE);
    }

    @Override
    public ProtocolScheme getAppScheme() {
        return isAppSecure() ? ProtocolScheme.HTTPS : ProtocolScheme.HTTP;
    }

    @Override
    public DiscoveryAppInstance setServerPort(Integer serverPort) {
        return this;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String getRole() {
        // The ApplicationInfo role takes precedence. The metadata role is computed eagerly through
        // a newly built metadata object on every call.
        return ObjUtil.defaultIfNull(this.applicationInfo.getRole(), getAppMetadata().getRole());
    }

    @Override
    public ApplicationInfoMetadata getAppMetadata() {
        // A new metadata view is built over the merged map on every call.
        return DefaultApplicationMetadata.newMetadata(this.metadata);
    }

}
