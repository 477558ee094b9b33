/*
 * Exercises AbstractEurekaAction through a minimal subclass that only supplies template names. One
 * test builds an in-memory peer-aware registry holding four instances of two applications and
 * publishes it through EurekaServerContextHolder. It then checks the per-application counts that
 * dashboardApps puts into the model under "apps". The other test binds a mock request carrying
 * Accept-Language and checks that setupLocale stores the locale in the session. Request attributes
 * are thread-bound, so they are reset after each test.
 */
package org.zenritec.eureka.base.web.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.netflix.appinfo.AmazonInfo;
import com.netflix.appinfo.ApplicationInfoManager;
import com.netflix.appinfo.DataCenterInfo;
import com.netflix.appinfo.InstanceInfo;
import com.netflix.appinfo.MyDataCenterInfo;
import com.netflix.appinfo.MyDataCenterInstanceConfig;
import com.netflix.discovery.DefaultEurekaClientConfig;
import com.netflix.eureka.DefaultEurekaServerConfig;
import com.netflix.eureka.DefaultEurekaServerContext;
import com.netflix.eureka.EurekaServerConfig;
import com.netflix.eureka.EurekaServerContextHolder;
import com.netflix.eureka.registry.PeerAwareInstanceRegistryImpl;
import com.netflix.eureka.resources.DefaultServerCodecs;
import com.netflix.eureka.resources.ServerCodecs;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.support.SimpleSessionStatus;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;
import org.zenritec.eureka.base.EurekaApplicationService;
import org.zenritec.security.config.SecurityConfigInfo;

class AbstractEurekaActionTest {

    /** The Eureka server web app's part: it names the two templates. */
    static class DashboardAction extends AbstractEurekaAction {

        /**
         * The security config and application service are fresh default objects. Only the locale
         * resolver is shared with the test, so the same resolver can be queried afterwards.
         */
        DashboardAction(SessionLocaleResolver localeResolver) {
            super(new SecurityConfigInfo(), localeResolver, new EurekaApplicationService());
        }

        @Override
        protected String getAppListTemplate() {
            return "eureka/apps";
        }

        @Override
        protected String getInstanceListTemplate() {
            return "eureka/instances";
        }
    }

    /**
     * A field, so localeOfTheRequestIsStored can call resolveLocale on the very resolver the
     * action received.
     */
    private final SessionLocaleResolver localeResolver = new SessionLocaleResolver();

    private final DashboardAction action = new DashboardAction(localeResolver);

    /**
     * The host name is the instance id, and every instance shares one IP address. Only the app
     * name and data-center info vary between instances.
     */
    private static InstanceInfo instance(String app, String id, DataCenterInfo dataCenterInfo) {
        return InstanceInfo.Builder.newBuilder().setAppName(app).setInstanceId(id).setHostName(id)
                .setIPAddr("10.0.0.9").setDataCenterInfo(dataCenterInfo).build();
    }

    /**
     * Supplies the AMI id and availability zone that feed amiCounts and zoneCounts.
     */
    private static AmazonInfo amazon(String ami, String zone) {
        return AmazonInfo.Builder.newBuilder().addMetadata(AmazonInfo.MetaDataKey.amiId, ami)
                .addMetadata(AmazonInfo.MetaDataKey.availabilityZone, zone).build();
    }

    @AfterEach
    void clearRequest() {
        // Without this reset, the request bound in localeOfTheRequestIsStored would stay on the
        // thread for later tests.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    @SuppressWarnings("unchecked")
    void dashboardCountsTheRegistry() {
        // Initialises the shared ApplicationInfoManager singleton, which the server context below
        // receives.
        ApplicationInfoManager.getInstance().initComponent(new MyDataCenterInstanceConfig("dashboard"));
        EurekaServerConfig serverConfig = new DefaultEurekaServerConfig("dashboard");
        ServerCodecs codecs = new DefaultServerCodecs(serverConfig);
        PeerAwareInstanceRegistryImpl registry = new PeerAwareInstanceRegistryImpl(serverConfig,
                new DefaultEurekaClientConfig("dashboard"), codecs, null);
        // Sets up the registry's response cache before any register call.
        registry.initializedResponseCache();
        // ORDER gets three instances: ami-1 twice and ami-2 once, in zone us-east-1a twice and
        // us-east-1b once.
        registry.register(instance("ORDER", "order-1", amazon("ami-1", "us-east-1a")), true);
        registry.register(instance("ORDER", "order-2", amazon("ami-1", "us-east-1b")), true);
        registry.register(instance("ORDER", "order-3", amazon("ami-2", "us-east-1a")), true);
        // PAY runs in a MyOwn data center with no Amazon metadata. The expected counts are
        // therefore 1 under "N/A" for AMI and 1 under "" for zone.
        registry.register(instance("PAY", "pay-1", new MyDataCenterInfo(DataCenterInfo.Name.MyOwn)), true);
        // The action is expected to read the registry through this holder, so it must be
        // initialised before dashboardApps runs.
        EurekaServerContextHolder.initialize(new DefaultEurekaServerContext(serverConfig, codecs, registry, null,
                ApplicationInfoManager.getInstance()));

        ModelMap model = new ModelMap();
        assertEquals("eureka/apps", action.dashboardApps(new SimpleSessionStatus(), model));
        List<Map<String, Object>> apps = (List<Map<String, Object>>) model.get("apps");
        assertEquals(2, apps.size());
        // Index access assumes ORDER comes before PAY in the list.
        Map<String, Object> order = apps.get(0);
        assertEquals("ORDER", order.get("name"));
        assertEquals(3, order.get("instanceCounts"));
        // The entries are copied into a set and compared with SimpleEntry values. Map.Entry
        // equality uses only key and value, so entry order and implementation class do not matter.
        assertEquals(Set.of(new SimpleEntry<>("ami-1", 2), new SimpleEntry<>("ami-2", 1)),
                Set.copyOf((Set<Map.Entry<String, Integer>>) order.get("amiCounts")));
        assertEquals(Set.of(new SimpleEntry<>("us-east-1a", 2), new SimpleEntry<>("us-east-1b", 1)),
                Set.copyOf((Set<Map.Entry<String, Integer>>) order.get("zoneCounts")));
        Map<String, Object> pay = apps.get(1);
        assertEquals("PAY", pay.get("name"));
        assertEquals(1, pay.get("instanceCounts"));
        assertEquals(Set.of(new SimpleEntry<>("N/A", 1)), Set.copyOf((Set<?>) pay.get("amiCounts")));
        assertEquals(Set.of(new SimpleEntry<>("", 1)), Set.copyOf((Set<?>) pay.get("zoneCounts")));

        // Only the returned template name is checked here.
        assertEquals("eureka/instances", action.dashboardInstances(new SimpleSessionStatus(), new ModelMap()));
    }

    @Test
    void localeOfTheRequestIsStored() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("Accept-Language", "fr-FR");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request, new MockHttpServletResponse()));
        // setupLocale takes the current request from RequestContextHolder, which is why the
        // attributes are bound first.
        action.setupLocale();
        // The locale is stored under SessionLocaleResolver's own attribute name, so the resolver
        // then reports fr-FR as Locale.FRANCE.
        assertEquals(Locale.FRANCE, request.getSession().getAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME));
        assertEquals(Locale.FRANCE, localeResolver.resolveLocale(request));
    }
}
