package org.zenritec.commons.web.servlet;

/**
 * Stand-in for the framework's LocaleServletAction (no registry serves it): a web action that sets
 * up the locale of the current request.
 */
public interface LocaleServletAction {

    void setupLocale();
}
