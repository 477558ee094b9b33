/*
 * Holds one registered Eureka instance as a display model, with its identity, address, status,
 * timestamps and metadata. The long timestamp-and-metadata constructors also precompute view
 * fields: a copy of the metadata, a local status enum, and two JSON strings passed through
 * StringEscapes.escapeHtml. The short constructors and the fluent setters fill only raw fields and
 * leave these derived fields as they are. The all-args constructor takes the derived values as
 * given. Equality, hashing and toString cover every field, derived ones included.
 */
package org.zenritec.eureka.model;

import com.netflix.appinfo.InstanceInfo.InstanceStatus;

import java.io.Serializable;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.zenritec.commons.util.Colls;
import org.zenritec.commons.util.DateTimes;
import org.zenritec.commons.util.StringEscapes;
import org.zenritec.commons.util.serialize.JsonUtil;

public class EurekaApplicationInstance implements Serializable {

    private static final long serialVersionUID = -2081419769369223421L;

    private String    appName;
    private String    instanceId;
    private InstanceStatus status;
    private String                   ip;
    private int                      port;
    private String                   url;
    /**
     * Flag stored as given; nothing in this class reads it beyond the getter, equals and hashCode.
     */
    private boolean                  href;
    private long                     registrationTimestamp;
    private int                      renewalIntervalInSecs;
    private long                     evictionTimestamp;
    private long                     serviceUpTimestamp;
    private long                     lastUpdatedTimestamp;
    private long                     lastDirtyTimestamp;
    private Map<String, String>      metadata;
    /**
     * Metadata for display, filled only by the derived-value constructors; an empty map when the
     * source metadata is null or empty.
     */
    private Map<String, String> customizeMetadata;
    private Locale locale;
    /**
     * Local counterpart of status, looked up with EurekaApplicationInstanceStatus.statusOf; null
     * when status is null.
     */
    private EurekaApplicationInstanceStatus instanceStatus;

    /**
     * The customizeMetadata map serialized to JSON and then escaped.
     */
    private String customizeMetadataJson;
    /**
     * JSON of the formatted timestamps, renewal interval and metadata, then escaped; built once in
     * the constructor.
     */
    private String detailsJson;

    public EurekaApplicationInstance() {
    }

    /**
     * Delegates with a null appName. Port and every timestamp stay zero, and metadata and all
     * derived fields stay null.
     */
    public EurekaApplicationInstance(String instanceId, InstanceStatus status,
                              String ip, String url, boolean href) {
        this(null, instanceId, status, ip, url, href);
    }


    public EurekaApplicationInstance(String appName, String instanceId,
                              InstanceStatus status, String ip, String url, boolean href) {
        this.appName = appName;
        this.instanceId = instanceId;
        this.status = status;
        this.ip = ip;
        this.url = url;
        this.href = href;
    }


    /**
     * Delegates to the full computing constructor with a null appName, so the derived fields are
     * still built.
     */
    public EurekaApplicationInstance(String instanceId,
                                     InstanceStatus status, String ip, int port, String url,
                                     boolean href, long registrationTimestamp,
                                     int renewalIntervalInSecs, long evictionTimestamp,
                                     long serviceUpTimestamp, long lastUpdatedTimestamp,
                                     long lastDirtyTimestamp, Map<String, String> metadata,
                                     Locale locale) {
        this(null, instanceId, status, ip, port, url, href, registrationTimestamp, renewalIntervalInSecs, evictionTimestamp, serviceUpTimestamp, lastUpdatedTimestamp, lastDirtyTimestamp, metadata, locale);
    }

    /**
     * Stores the raw values first, because every derived field below reads this.metadata,
     * this.locale and the timestamp fields.
     */
    public EurekaApplicationInstance(String appName, String instanceId,
                                     InstanceStatus status, String ip, int port, String url,
                                     boolean href, long registrationTimestamp,
                                     int renewalIntervalInSecs, long evictionTimestamp,
                                     long serviceUpTimestamp, long lastUpdatedTimestamp,
                                     long lastDirtyTimestamp, Map<String, String> metadata,
                                     Locale locale) {
        this.appName = appName;
        this.instanceId = instanceId;
        this.status = status;
        this.ip = ip;
        this.port = port;
        this.url = url;
        this.href = href;
        this.registrationTimestamp = registrationTimestamp;
        this.renewalIntervalInSecs = renewalIntervalInSecs;
        this.evictionTimestamp = evictionTimestamp;
        this.serviceUpTimestamp = serviceUpTimestamp;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        this.lastDirtyTimestamp = lastDirtyTimestamp;
        this.metadata = metadata;
        // Null or empty metadata falls back to Collections.emptyMap(), which is immutable, so
        // customizeMetadata is never null here.
        this.customizeMetadata = Colls.notEmptyMap(this.metadata) ? Colls.map(this.metadata) : Collections.emptyMap();
        this.customizeMetadataJson = StringEscapes.escapeHtml(JsonUtil.object2json(this.customizeMetadata));
        // Needs to run before the detailsJson step, which formats each date with this locale; a
        // null argument falls back to the JVM default locale.
        this.locale = null != locale ? locale : Locale.getDefault();
        // For example, OUT_OF_SERVICE becomes OUT; a null status leaves instanceStatus null rather
        // than throwing.
        this.instanceStatus = null != status ? EurekaApplicationInstanceStatus.statusOf(status) : null;
        final Map<String, Object> detailsMap = Colls.linkedMap();
        // Four of the timestamps are formatted as localized dates, while the eviction timestamp
        // and renewal interval go into the map as raw numbers.
        detailsMap.put("registrationTimestamp", DateTimes.formatDateFullLocale(this.registrationTimestamp, this.locale));
        detailsMap.put("serviceUpTimestamp", DateTimes.formatDateFullLocale(this.serviceUpTimestamp, this.locale));
        detailsMap.put("lastUpdatedTimestamp", DateTimes.formatDateFullLocale(this.lastUpdatedTimestamp, this.locale));
        detailsMap.put("lastDirtyTimestamp", DateTimes.formatDateFullLocale(this.lastDirtyTimestamp, this.locale));
        detailsMap.put("evictionTimestamp", this.evictionTimestamp);
        detailsMap.put("renewalIntervalInSecs", this.renewalIntervalInSecs);
        detailsMap.put("metadata", this.metadata);
        // The map goes through the same serialize-then-escape steps as customizeMetadataJson.
        this.detailsJson = StringEscapes.escapeHtml(JsonUtil.object2json(detailsMap));
    }

    /**
     * Sets every field, derived ones included, with no defaulting or recomputation; the caller
     * must pass values that agree with each other, or equals will treat otherwise identical
     * instances as different.
     */
    public EurekaApplicationInstance(String appName, String instanceId, InstanceStatus status, String ip, int port, String url, boolean href, long registrationTimestamp, int renewalIntervalInSecs, long evictionTimestamp, long serviceUpTimestamp, long lastUpdatedTimestamp, long lastDirtyTimestamp, Map<String, String> metadata, Map<String, String> customizeMetadata, Locale locale, EurekaApplicationInstanceStatus instanceStatus, String customizeMetadataJson, String detailsJson) {
        this.appName = appName;
        this.instanceId = instanceId;
        this.status = status;
        this.ip = ip;
        this.port = port;
        this.url = url;
        this.href = href;
        this.registrationTimestamp = registrationTimestamp;
        this.renewalIntervalInSecs = renewalIntervalInSecs;
        this.evictionTimestamp = evictionTimestamp;
        this.serviceUpTimestamp = serviceUpTimestamp;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        this.lastDirtyTimestamp = lastDirtyTimestamp;
        this.metadata = metadata;
        this.customizeMetadata = customizeMetadata;
        this.locale = locale;
        this.instanceStatus = instanceStatus;
        this.customizeMetadataJson = customizeMetadataJson;
        this.detailsJson = detailsJson;
    }

    /**
     * The setters change only their own raw field. For example, setRegistrationTimestamp after
     * construction leaves detailsJson showing the old formatted time, and setStatus leaves
     * instanceStatus unchanged.
     */
    public EurekaApplicationInstance setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public EurekaApplicationInstance setInstanceId(String instanceId) {
        this.instanceId = instanceId;
        return this;
    }

    public EurekaApplicationInstance setStatus(InstanceStatus status) {
        this.status = status;
        return this;
    }

    public EurekaApplicationInstance setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public EurekaApplicationInstance setPort(int port) {
        this.port = port;
        return this;
    }

    public EurekaApplicationInstance setUrl(String url) {
        this.url = url;
        return this;
    }

    public EurekaApplicationInstance setHref(boolean href) {
        this.href = href;
        return this;
    }

    public EurekaApplicationInstance setRegistrationTimestamp(long registrationTimestamp) {
        this.registrationTimestamp = registrationTimestamp;
        return this;
    }

    public EurekaApplicationInstance setRenewalIntervalInSecs(int renewalIntervalInSecs) {
        this.renewalIntervalInSecs = renewalIntervalInSecs;
        return this;
    }

    public EurekaApplicationInstance setEvictionTimestamp(long evictionTimestamp) {
        this.evictionTimestamp = evictionTimestamp;
        return this;
    }

    public EurekaApplicationInstance setServiceUpTimestamp(long serviceUpTimestamp) {
        this.serviceUpTimestamp = serviceUpTimestamp;
        return this;
    }

    public EurekaApplicationInstance setLastUpdatedTimestamp(long lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public InstanceStatus getStatus() {
        return status;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHref() {
        return href;
    }

    public long getRegistrationTimestamp() {
        return registrationTimestamp;
    }

    public int getRenewalIntervalInSecs() {
        return renewalIntervalInSecs;
    }

    public long getEvictionTimestamp() {
        return evictionTimestamp;
    }

    public long getServiceUpTimestamp() {
        return serviceUpTimestamp;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public long getLastDirtyTimestamp() {
        return lastDirtyTimestamp;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public Map<String, String> getCustomizeMetadata() {
        return customizeMetadata;
    }

    public Locale getLocale() {
        return locale;
    }

    public EurekaApplicationInstanceStatus getInstanceStatus() {
        return instanceStatus;
    }

    public String getCustomizeMetadataJson() {
        return customizeMetadataJson;
    }

    public String getDetailsJson() {
        return detailsJson;
    }

    /**
     * Compares status by identity, so any status other than UP returns true, including a null
     * status.
     */
    public boolean isNotUp(){
        return !(InstanceStatus.UP == status);
    }

    @Override
    public int hashCode() {
        // Covers all nineteen fields, the same ones equals compares, so equal objects always hash
        // alike.
        return Objects.hash(appName, customizeMetadata, customizeMetadataJson,
                detailsJson, evictionTimestamp, href, instanceId, instanceStatus, ip,
                lastDirtyTimestamp, lastUpdatedTimestamp, locale, metadata, port,
                registrationTimestamp, renewalIntervalInSecs, serviceUpTimestamp, status,
                url);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EurekaApplicationInstance other = (EurekaApplicationInstance) obj;
        // The two enum fields are compared with ==, and the maps and strings with Objects.equals,
        // so null on both sides counts as equal.
        return Objects.equals(appName, other.appName)
                && Objects.equals(customizeMetadata, other.customizeMetadata)
                && Objects.equals(customizeMetadataJson, other.customizeMetadataJson)
                && Objects.equals(detailsJson, other.detailsJson)
                && evictionTimestamp == other.evictionTimestamp && href == other.href
                && Objects.equals(instanceId, other.instanceId) && instanceStatus == other.instanceStatus && Objects.equals(ip, other.ip)
                && lastDirtyTimestamp == other.lastDirtyTimestamp && lastUpdatedTimestamp == other.lastUpdatedTimestamp
                && Objects.equals(locale, other.locale) && Objects.equals(metadata, other.metadata) && port == other.port
                && registrationTimestamp == other.registrationTimestamp
                && renewalIntervalInSecs == other.renewalIntervalInSecs
                && serviceUpTimestamp == other.serviceUpTimestamp && status == other.status && Objects.equals(url, other.url);
    }

    @Override
    public String toString() {
        // Serializes the whole object, derived JSON fields included, through JsonUtil and then
        // escapes the result.
        return StringEscapes.escapeHtml(JsonUtil.object2json(this));
    }
}
