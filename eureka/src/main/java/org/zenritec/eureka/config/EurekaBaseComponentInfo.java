/*
 * Abstract base for Eureka component settings. It holds the Properties object that subclass
 * setters write into and the metadata map published beside it. Equality and hashing use both
 * fields.
 */
package org.zenritec.eureka.config;

import java.io.Serializable;
import java.util.Objects;
import java.util.Properties;

/**
 * Base of the Eureka component settings: the properties their setters write, and the metadata
 * entries that toConfigPtopeties publishes as "<namespace>.metadata.<name>".
 */
public abstract class EurekaBaseComponentInfo implements EurekaComponentProperties, Serializable {

    private static final long serialVersionUID = -3785014462466378316L;

    /** 配置属性键值集合 */
    private final Properties properties = new Properties();

    /** 实例元数据 */
    private final EurekaMetadataInfo metadataMap = new EurekaMetadataInfo();

    /**
     * Returns the live object, not a copy. Subclasses write their entries straight into it.
     */
    public Properties getProperties() {
        return properties;
    }

    public EurekaMetadataInfo getMetadataMap() {
        return metadataMap;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects get equal hash codes.
        return Objects.hash(metadataMap, properties);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means instances of different subclasses are never equal, even with
        // identical contents.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EurekaBaseComponentInfo other = (EurekaBaseComponentInfo) obj;
        return Objects.equals(metadataMap, other.metadataMap)
                && Objects.equals(properties, other.properties);
    }
}
