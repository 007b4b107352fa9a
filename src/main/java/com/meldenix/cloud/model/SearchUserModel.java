/*
 * Holds one user found by an account search: the id, name and photo, all read-only as parsed.
 */
package com.meldenix.cloud.model;

/**
 * A user found by account search.
 */
public class SearchUserModel {

    private String id;
    private String name;
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
