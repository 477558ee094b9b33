package org.zenritec.security.config;

/**
 * Stand-in for the framework's SecurityConfigInfo (no registry serves it). Sign-in is not rebuilt
 * here: this holds no settings.
 */
public class SecurityConfigInfo {
}
