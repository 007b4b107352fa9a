package com.meldenix.cloud.model;

/**
 * Reply of Baidu's OAuth token endpoint: the access token for the OCR calls.
 */
public class BaiduTokenModel {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
