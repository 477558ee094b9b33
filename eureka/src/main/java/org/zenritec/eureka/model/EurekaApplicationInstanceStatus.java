/*
 * Maps each Netflix InstanceStatus to a local constant whose abbr is that status's name, so OUT
 * carries "OUT_OF_SERVICE". statusOf does the reverse lookup. It returns null for a null input or
 * one that no constant matches.
 */
package org.zenritec.eureka.model;

import com.netflix.appinfo.InstanceInfo.InstanceStatus;

public enum EurekaApplicationInstanceStatus {
    UP(InstanceStatus.UP, InstanceStatus.UP.name()),
    DOWN(InstanceStatus.DOWN, InstanceStatus.DOWN.name()),
    STARTING(InstanceStatus.STARTING, InstanceStatus.STARTING.name()),
    OUT(InstanceStatus.OUT_OF_SERVICE, InstanceStatus.OUT_OF_SERVICE.name()),
    UNKNOWN(InstanceStatus.UNKNOWN, InstanceStatus.UNKNOWN.name());

    private InstanceStatus status;
    private String abbr;

    EurekaApplicationInstanceStatus(InstanceStatus status, String abbr) {
        this.status = status;
        this.abbr = abbr;
    }

    public InstanceStatus getStatus() {
        return status;
    }

    /**
     * Changes the enum constant itself, so the change is seen by every user of it and by later
     * statusOf lookups.
     */
    public void setStatus(InstanceStatus status) {
        this.status = status;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public static EurekaApplicationInstanceStatus statusOf(InstanceStatus instanceStatus) {
        if (null == instanceStatus) return null;
        // Scans the constants in declaration order and returns the first match. If setStatus gives
        // two constants the same status, the earlier one wins.
        for (EurekaApplicationInstanceStatus status : EurekaApplicationInstanceStatus.values())
            if (status.getStatus().equals(instanceStatus)) {
                return status;
            }
        return null;
    }
}
