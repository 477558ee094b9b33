package org.zenritec.security.auth.authentication.servlet;

import org.zenritec.security.config.SecurityConfigInfo;

/**
 * Stand-in for the framework's AbstractAuthenticationServletAction (no registry serves it). Sign-in
 * is not rebuilt here: it keeps the security settings and names the views of its subclasses.
 */
public abstract class AbstractAuthenticationServletAction {

    private final SecurityConfigInfo securityConfigInfo;

    protected AbstractAuthenticationServletAction(SecurityConfigInfo securityConfigInfo) {
        this.securityConfigInfo = securityConfigInfo;
    }

    /**
     * The view of the given name, as the view name Spring MVC resolves.
     */
    protected Object template(String name) {
        return name;
    }
}
