package org.zenritec.core.application;

import java.util.Collections;

import org.zenritec.core.application.metadata.GenericMetadata;

/**
 * Stand-in for the framework's ApplicationInfoMetadata (no registry serves it): application
 * metadata whose role is the entry "__role".
 */
public interface ApplicationInfoMetadata extends GenericMetadata {

    String ROLE = "__role";

    ApplicationInfoMetadata EMPTY_METADATA = new DefaultApplicationMetadata(Collections.emptyMap());

    default String getRole() {
        return getMetadata(ROLE);
    }
}
