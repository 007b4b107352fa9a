package com.meldenix.cloud.event;

/**
 * Posted by the version check with its outcome.
 */
public class VersionEvent {

    private final VersionStatus versionStatus;

    public VersionEvent(VersionStatus versionStatus) {
        this.versionStatus = versionStatus;
    }
}
