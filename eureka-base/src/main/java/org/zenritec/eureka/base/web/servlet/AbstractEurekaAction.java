/*
 * Base servlet action for the Eureka dashboard that renders the application and instance list
 * templates named by subclasses. The application page reads the live peer-aware registry through
 * the static server context holder and gives the template one map per application with instance,
 * AMI and zone counts. Locale setup resolves the locale from the current request and writes it
 * back through the same resolver. Subclasses supply the two template names and may use the
 * resolver and application service through the protected getters.
 */
package org.zenritec.eureka.base.web.servlet;

import com.netflix.appinfo.AmazonInfo;
import com.netflix.appinfo.DataCenterInfo;
import com.netflix.discovery.shared.Application;
import com.netflix.eureka.EurekaServerContext;
import com.netflix.eureka.EurekaServerContextHolder;
import com.netflix.eureka.registry.PeerAwareInstanceRegistry;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.ui.ModelMap;
import org.springframework.web.bind.support.SessionStatus;
import org.springframework.web.servlet.LocaleResolver;
import org.zenritec.commons.logging.SmartSlf4jLogger;
import org.zenritec.commons.logging.SmartSlf4jLoggerFactory;
import org.zenritec.commons.util.Colls;
import org.zenritec.commons.util.web.ServletRequests;
import org.zenritec.commons.web.servlet.LocaleServletAction;
import org.zenritec.eureka.base.EurekaApplicationService;
import org.zenritec.security.auth.authentication.servlet.AbstractAuthenticationServletAction;
import org.zenritec.security.config.SecurityConfigInfo;

public abstract class AbstractEurekaAction extends AbstractAuthenticationServletAction implements LocaleServletAction {

    protected SmartSlf4jLogger log = SmartSlf4jLoggerFactory.getLogger(this.getClass());

    private LocaleResolver localeResolver;

    private final EurekaApplicationService eurekaApplicationService;

    public AbstractEurekaAction(final SecurityConfigInfo securityConfigInfo,
                                final LocaleResolver localeResolver,
                                final EurekaApplicationService eurekaApplicationService) {
        super(securityConfigInfo);
        this.localeResolver = localeResolver;
        this.eurekaApplicationService = eurekaApplicationService;
    }

    //----------------------------------------------------------------------------------------------------------------
    public Object dashboardApps(final SessionStatus sessionStatus,
                                final ModelMap model) {
        // The model must be filled before the template result is built, because the app list
        // template reads the "apps" attribute.
        populateApps(model);
        return template(getAppListTemplate());
    }

    public Object dashboardInstances(final SessionStatus sessionStatus,
                                     final ModelMap model) {
        // Adds nothing to the model, so the instance list template gets only what is already in
        // the model or loads its data another way.
        return template(getInstanceListTemplate());
    }

    @Override
    public void setupLocale() {
        final HttpServletRequest httpServletRequest = ServletRequests.getCurrentHttpRequest();
        final HttpServletResponse httpServletResponse = ServletRequests.getCurrentHttpResponse();
        // Resolves the locale with the resolver and stores it again through that same resolver, so
        // the value is carried on the current request and response.
        localeResolver.setLocale(httpServletRequest, httpServletResponse, resolveLocale(httpServletRequest, httpServletResponse));
    }
    //----------------------------------------------------------------------------------------------------------------

    protected Locale resolveLocale(final HttpServletRequest httpServletRequest,
                                   final HttpServletResponse httpServletResponse) {
        // With no current request there is nothing to resolve from, so the result is null.
        if (null == httpServletRequest) {
            return null;
        }
        return localeResolver.resolveLocale(httpServletRequest);
    }

    protected abstract String getAppListTemplate();

    protected abstract String getInstanceListTemplate();

    /**
     * Builds one map per application, in the registry's sorted order, with "name",
     * "instanceCounts", "amiCounts" and "zoneCounts" keys, and stores the list under "apps".
     */
    private void populateApps(final ModelMap model) {
        final List<Application> sortedApplications = getRegistry().getSortedApplications();
        final List<Map<String, Object>> apps = Colls.list();
        sortedApplications.forEach(app -> {
            final Map<String, Object> appData = Colls.map();
            appData.put("name", app.getName());
            final Map<String, Integer> amiCounts = Colls.map();
            final Map<String, Integer> zoneCounts = Colls.map();
            // An AtomicInteger is used because the lambda below cannot reassign a local int.
            final AtomicInteger instanceCounts = new AtomicInteger(0);
            app.getInstances().forEach(info -> {
                instanceCounts.getAndIncrement();
                // These defaults apply to non-Amazon data centers, so such instances are tallied
                // under AMI "N/A" and an empty zone.
                String ami = "N/A";
                String zone = "";
                if (info.getDataCenterInfo().getName() == DataCenterInfo.Name.Amazon) {
                    AmazonInfo dcInfo = (AmazonInfo) info.getDataCenterInfo();
                    ami = dcInfo.get(AmazonInfo.MetaDataKey.amiId);
                    zone = dcInfo.get(AmazonInfo.MetaDataKey.availabilityZone);
                }
                // Tally per key. For example, two Amazon instances with one AMI in zone "a" plus
                // one other instance give amiCounts of that AMI to 2 and "N/A" to 1, and
                // zoneCounts of "a" to 2 and "" to 1.
                Integer count = amiCounts.get(ami);
                if (count != null) {
                    amiCounts.put(ami, count + 1);
                } else {
                    amiCounts.put(ami, 1);
                }
                count = zoneCounts.get(zone);
                if (count != null) {
                    zoneCounts.put(zone, count + 1);
                } else {
                    zoneCounts.put(zone, 1);
                }
            });
            appData.put("instanceCounts", instanceCounts.intValue());
            // The entry sets are stored rather than the maps themselves, so templates can iterate
            // key and value pairs directly.
            appData.put("amiCounts", amiCounts.entrySet());
            appData.put("zoneCounts", zoneCounts.entrySet());
            apps.add(appData);
        });
        model.addAttribute("apps", apps);
    }

    /**
     * The registry is looked up on each call, so the dashboard always reflects the current
     * registry contents.
     */
    private PeerAwareInstanceRegistry getRegistry() {
        return getEurekaServerContext().getRegistry();
    }

    private EurekaServerContext getEurekaServerContext() {
        return EurekaServerContextHolder.getInstance().getServerContext();
    }

    //------------------------------------------------------------------------------------------------------------------
    protected LocaleResolver getLocaleResolver() {
        return localeResolver;
    }

    /**
     * This service is kept for subclasses and is not used within this class.
     */
    protected EurekaApplicationService getEurekaApplicationService() {
        return eurekaApplicationService;
    }
}
