/*
 * Holds a status string and a credential set: key id, key secret, security token, and an expiry in
 * both text and long form. The accessors only store and return values.
 */
package com.meldenix.cloud.model;

/**
 * There is no toString override, so printing an instance shows only the class name and hash code,
 * not the secret values.
 */
public class OssModel {

    private String status;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * Expiration and expirationMillisecond are independent, and setting one never updates the
     * other, so code that checks expiry must read whichever field was filled in.
     */
    private String Expiration;
    private long expirationMillisecond;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public long getExpirationMillisecond() {
        return expirationMillisecond;
    }

    public void setExpirationMillisecond(long expirationMillisecond) {
        this.expirationMillisecond = expirationMillisecond;
    }
}
