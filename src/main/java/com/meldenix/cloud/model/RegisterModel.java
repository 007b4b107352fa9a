/*
 * Holds the signed-in account: its id, name, contact details, photo, active flag, token and
 * country code. Every field except the country code has a setter, so the stored user can be edited
 * in place.
 */
package com.meldenix.cloud.model;

/**
 * The signed-in account as the passport server returns it (stored by UserPreferences).
 */
public class RegisterModel {

    private String id;
    private String name;
    private String mobile;
    private String email;
    private String photo;
    /**
     * This is a primitive, so it reads false when the reply leaves it out.
     */
    private boolean active;
    private String token;
    private String countryCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * This is read-only here; ThirdPartyBindActivity saves it to UserPreferences as a separate
     * step after a bind.
     */
    public String getCountryCode() {
        return countryCode;
    }
}
