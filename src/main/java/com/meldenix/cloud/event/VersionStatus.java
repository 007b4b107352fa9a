package com.meldenix.cloud.event;

/**
 * Outcome of the version check.
 */
public enum VersionStatus {
    HAS_NEW_VERSION,
    IS_LATEST_VERSION
}
