/*
 * Serializable pair of token strings, each null until set; the accessor names keep the
 * underscores, giving getRtm_token and getRtc_token.
 */
package com.meldenix.cloud.model;

import java.io.Serializable;

public class VideoTokenModel implements Serializable {
    private String rtm_token;
    private String rtc_token;

    public String getRtm_token() {
        return rtm_token;
    }

    public void setRtm_token(String rtm_token) {
        this.rtm_token = rtm_token;
    }

    public String getRtc_token() {
        return rtc_token;
    }

    public void setRtc_token(String rtc_token) {
        this.rtc_token = rtc_token;
    }
}
