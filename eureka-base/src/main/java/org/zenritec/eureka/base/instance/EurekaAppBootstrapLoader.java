/*
 * Supplies application facts to AbstractAppBootstrapLoader from three sources: Spring environment
 * properties, read through getEnvironmentProperty, for identity, environment type and grouping;
 * MATRIX_* environment variables, with JVM directory defaults, for directories; and the
 * EurekaInstanceConfig for port, host, IP and metadata. A null instance config is tolerated: the
 * port becomes -1, host and IP fall back to properties and then to local network values, and
 * metadata is empty.
 */
package org.zenritec.eureka.base.instance;

import com.netflix.appinfo.EurekaInstanceConfig;
import com.netflix.discovery.EurekaClientConfig;

import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.zenritec.commons.constants.SystemPropertiesConstants;
import org.zenritec.commons.util.Networks;
import org.zenritec.commons.util.SystemPlatforms;
import org.zenritec.core.application.ApplicationInfoMetadata;
import org.zenritec.core.bootstrap.AbstractAppBootstrapLoader;
import org.zenritec.core.constants.AppConstants;
import org.zenritec.sdk.toolkit.util.lang.StrUtil;

public class EurekaAppBootstrapLoader extends AbstractAppBootstrapLoader {

    private final EurekaClientConfig eurekaClientConfig;

    private final EurekaInstanceConfig eurekaInstanceConfig;

    public EurekaAppBootstrapLoader(EurekaClientConfig eurekaClientConfig, EurekaInstanceConfig eurekaInstanceConfig, ApplicationContext applicationContext) {
        super(applicationContext);
        this.eurekaClientConfig = eurekaClientConfig;
        this.eurekaInstanceConfig = eurekaInstanceConfig;
    }

    @Override
    public String getPlatform() {
        return getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_PLATFORM);
    }

    @Override
    public String getAppServiceId() {
        // Each inner lookup is passed as the default of the outer one, giving the order instance
        // id, then app id, then spring.application.name. Java evaluates all three reads on every
        // call.
        return getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_INSTANCE_ID,
                getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_ID,
                        getEnvironmentProperty("spring.application.name")));
    }

    @Override
    public String getEnvType() {
        return getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_ENV_TYPE, AppConstants.DEV);
    }

    @Override
    public String getCacheDir() {
        // The MATRIX_CACHE_DIR environment variable is used, with the JVM temp directory as the
        // fallback when it is empty.
        return StrUtil.defaultIfEmpty(System.getenv("MATRIX_CACHE_DIR"), SystemPlatforms.JAVA_IO_TMPDIR);
    }

    @Override
    public String getPrivateDataDir() {
        return StrUtil.defaultIfEmpty(System.getenv("MATRIX_PRIVDATA_DIR"), SystemPlatforms.USER_HOME);
    }

    @Override
    public String getWorkDir() {
        return StrUtil.defaultIfEmpty(System.getenv("MATRIX_CODE_DIR"), SystemPlatforms.USER_DIR);
    }

    @Override
    public Integer getPortNumber() {
        // The non-secure port is used when it is enabled, otherwise the secure port. For example,
        // with the non-secure port enabled at 8080 and the secure port at 443 the result is 8080;
        // with no instance config it is -1.
        return null != eurekaInstanceConfig ?
                eurekaInstanceConfig.isNonSecurePortEnabled() ?
                        eurekaInstanceConfig.getNonSecurePort() :
                        eurekaInstanceConfig.getSecurePort()
                : -1;
    }

    @Override
    public Integer getRpcPortNumber() {
        // The RPC port is the same value as the HTTP port chosen above.
        return getPortNumber();
    }

    @Override
    public String getModule() {
        // Falls back in the order module, then group, then release name.
        return getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_MODULE,
                getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_GROUP,
                        getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_RELEASE_NAME)));
    }

    @Override
    public String getAppGroup() {
        return getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_GROUP);
    }

    @Override
    public String getCluster() {
        return getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_CLUSTER);
    }

    @Override
    public String getIdc() {
        // The IDC value is read from the zone property.
        return getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_ZONE);
    }

    @Override
    public String getHostName() {
        // Passes refresh false. With no instance config, the host property is tried first and then
        // the local host name.
        return null != eurekaInstanceConfig ?
                eurekaInstanceConfig.getHostName(false) :
                getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_HOST, Networks.LOCAL_HOSTNAME);
    }

    @Override
    public String getIpAddress() {
        return null != eurekaInstanceConfig ?
                eurekaInstanceConfig.getIpAddress() :
                getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_IP_ADDRESS, Networks.LOCAL_ADDRESS_IP);
    }

    @Override
    public String getRole() {
        // The role property wins. The metadata "__role" entry is only its default and is looked up
        // eagerly, which still works with a null config because EMPTY_METADATA is returned.
        return getEnvironmentProperty(SystemPropertiesConstants.Zodiac.SPRING_APP_ROLE,
                getMetadata().get("__role"));
    }

    @Override
    public Map<String, String> getMetadata() {
        // Returns the instance config's own map, so what a caller sees depends on that map and on
        // any entries added to it.
        return null != eurekaInstanceConfig ?
                eurekaInstanceConfig.getMetadataMap() : ApplicationInfoMetadata.EMPTY_METADATA;
    }

    /**
     * Final accessors let subclasses read the configs without being able to replace them.
     */
    protected final EurekaClientConfig getEurekaClientConfig() {
        return eurekaClientConfig;
    }

    protected final EurekaInstanceConfig getEurekaInstanceConfig() {
        return eurekaInstanceConfig;
    }

}
