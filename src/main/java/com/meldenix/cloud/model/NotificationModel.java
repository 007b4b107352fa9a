/*
 * Holds the AuraMate notification switches read from the server; all of them are read-only.
 */
package com.meldenix.cloud.model;

/**
 * AuraMate notification switches.
 */
public class NotificationModel {

    private boolean notification;
    private boolean newFileNotification;
    private boolean offlineNotification;
    private boolean useNotification;
    /**
     * Unlike the other fields this is a boxed Boolean, so it is null when the reply leaves it out,
     * and unboxing it without a check throws.
     */
    private Boolean dataCollection;

    public boolean isNotification() {
        return notification;
    }

    public boolean isNewFileNotification() {
        return newFileNotification;
    }

    public boolean isOfflineNotification() {
        return offlineNotification;
    }

    public boolean isUseNotification() {
        return useNotification;
    }

    public Boolean isDataCollection() {
        return dataCollection;
    }
}
