package com.meldenix.cloud.model;

/**
 * A user a device is shared with.
 */
public class UserShareModel {

    private String userId;
    private String name;
    private String photo;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
