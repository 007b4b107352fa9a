/*
 * Holds a temporary OSS credential as plain string fields: status, key id, key secret, security
 * token, expiration text, request id and prefix. It also keeps a numeric expiry, and each field
 * has a getter and a setter that store values without checks or parsing.
 */
package com.meldenix.cloud.ui.mirror.comm;

/**
 * 坐姿检测 - OSS 临时token
 *
 */

public class SittingOssTokenModel {

    private String status;
    /**
     * The setters for these capitalized fields assign them without "this.", which works because
     * each parameter name differs in case from its field.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;

    private String RequestId;
    private String Prefix;
    /**
     * This value is kept apart from the Expiration text, and no code in this class converts one
     * into the other, so the two can disagree unless both are set together.
     */
    private long expirationMillisecond;//过期时间的毫秒数


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public long getExpirationMillisecond() {
        return expirationMillisecond;
    }

    public void setExpirationMillisecond(long expirationMillisecond) {
        this.expirationMillisecond = expirationMillisecond;
    }

}
