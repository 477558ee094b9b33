package org.zenritec.commons.util.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stand-in for the framework's ServletRequests (no registry serves it): the request and response
 * of the current thread, from Spring's RequestContextHolder; null outside a request.
 */
public abstract class ServletRequests {

    private ServletRequests() {
    }

    public static HttpServletRequest getCurrentHttpRequest() {
        ServletRequestAttributes attributes = currentAttributes();
        return null == attributes ? null : attributes.getRequest();
    }

    public static HttpServletResponse getCurrentHttpResponse() {
        ServletRequestAttributes attributes = currentAttributes();
        return null == attributes ? null : attributes.getResponse();
    }

    private static ServletRequestAttributes currentAttributes() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return attributes instanceof ServletRequestAttributes ? (ServletRequestAttributes) attributes : null;
    }
}
