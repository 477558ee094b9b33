/*
 * Checks that EurekaInstanceUtil.toEurekaApplicationInstance turns a Eureka InstanceInfo into an
 * EurekaApplicationInstance, with an explicit locale, with the default locale, and with null
 * input. The helper instanceInfo builds one fixed instance whose lease timestamps are offsets from
 * REGISTERED, so each copied timestamp can be told apart. The helper full renders a timestamp the
 * way the instance's detail JSON is expected to contain it.
 */
package org.zenritec.eureka.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.netflix.appinfo.InstanceInfo;
import com.netflix.appinfo.InstanceInfo.InstanceStatus;
import com.netflix.appinfo.LeaseInfo;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.text.StringEscapeUtils;
import org.junit.jupiter.api.Test;
import org.zenritec.eureka.model.EurekaApplicationInstance;
import org.zenritec.eureka.model.EurekaApplicationInstanceStatus;

class EurekaInstanceUtilTest {

    /**
     * Base epoch milliseconds. Service-up is 5000 ms later and eviction is 90,000 ms later, so a
     * swapped field shows up as a wrong value.
     */
    private static final long REGISTERED = 1_700_000_000_000L;

    private static InstanceInfo instanceInfo(InstanceStatus status, String statusPageUrl) {
        LeaseInfo lease = LeaseInfo.Builder.newBuilder().setRenewalIntervalInSecs(30).setDurationInSecs(90)
                .setRegistrationTimestamp(REGISTERED).setServiceUpTimestamp(REGISTERED + 5000)
                .setEvictionTimestamp(REGISTERED + 90_000).build();
        return InstanceInfo.Builder.newBuilder().setAppName("order").setInstanceId("order-1")
                .setHostName("order-host").setIPAddr("10.0.0.5").setPort(8080).setStatus(status)
                .setStatusPageUrl(null, statusPageUrl).setLeaseInfo(lease).add("owner", "<ops & dev>").build();
    }

    private static String full(long timestamp, Locale locale) {
        // FULL style is used for both date and time. The detail JSON must carry exactly this text,
        // so a different style in the converter fails these tests.
        return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, locale).format(new Date(timestamp));
    }

    @Test
    void snapshotOfARegisteredInstance() {
        EurekaApplicationInstance instance = EurekaInstanceUtil.toEurekaApplicationInstance(
                instanceInfo(InstanceStatus.OUT_OF_SERVICE, "http://10.0.0.5:8080/actuator/info"), Locale.FRANCE);
        assertEquals("order-1", instance.getInstanceId());
        assertEquals(InstanceStatus.OUT_OF_SERVICE, instance.getStatus());
        // OUT_OF_SERVICE is expected to map to the model's OUT status.
        assertEquals(EurekaApplicationInstanceStatus.OUT, instance.getInstanceStatus());
        assertEquals("10.0.0.5", instance.getIp());
        assertEquals(8080, instance.getPort());
        assertEquals("http://10.0.0.5:8080/actuator/info", instance.getUrl());
        // The absolute http URL is expected to count as a link. The relative "/actuator/info" in
        // the next test is expected not to.
        assertTrue(instance.isHref());
        assertEquals(REGISTERED, instance.getRegistrationTimestamp());
        assertEquals(REGISTERED + 5000, instance.getServiceUpTimestamp());
        assertEquals(REGISTERED + 90_000, instance.getEvictionTimestamp());
        assertEquals(30, instance.getRenewalIntervalInSecs());
        assertEquals("<ops & dev>", instance.getMetadata().get("owner"));
        // Quotes become &quot;, < becomes &lt;, & becomes &amp; and > becomes &gt;.
        assertEquals("{&quot;owner&quot;:&quot;&lt;ops &amp; dev&gt;&quot;}", instance.getCustomizeMetadataJson());
        // The detail JSON is HTML-escaped too, so it is unescaped before comparing. It must open
        // with the registration timestamp in French full format. The third argument prints the raw
        // JSON if the check fails.
        assertTrue(StringEscapeUtils.unescapeHtml4(instance.getDetailsJson()).startsWith(
                "{\"registrationTimestamp\":\"" + full(REGISTERED, Locale.FRANCE) + "\""), instance.getDetailsJson());
        // An instance that is out of service is expected to report isNotUp as true.
        assertTrue(instance.isNotUp());
    }

    @Test
    void withoutLocaleTheDefaultOneFormatsTheTimestamps() {
        // With the one-argument overload, Locale.getDefault() is expected to be stored and used
        // for formatting.
        EurekaApplicationInstance instance = EurekaInstanceUtil.toEurekaApplicationInstance(
                instanceInfo(InstanceStatus.UP, "/actuator/info"));
        assertEquals(Locale.getDefault(), instance.getLocale());
        assertTrue(StringEscapeUtils.unescapeHtml4(instance.getDetailsJson())
                .contains(full(REGISTERED + 5000, Locale.getDefault())));
        assertEquals(EurekaApplicationInstanceStatus.UP, instance.getInstanceStatus());
        assertFalse(instance.isHref());
        assertFalse(instance.isNotUp());
    }

    @Test
    void nullGivesAnEmptyInstance() {
        // Null input is expected to give a non-null instance whose fields are null and which
        // counts as not up.
        EurekaApplicationInstance instance = EurekaInstanceUtil.toEurekaApplicationInstance(null);
        assertNull(instance.getInstanceId());
        assertNull(instance.getInstanceStatus());
        assertTrue(instance.isNotUp());
    }
}
