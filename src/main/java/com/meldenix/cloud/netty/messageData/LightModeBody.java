/*
 * Holds one light mode string; LightModeChildBlind supplies the value "ChildBlind" for callers to
 * set or compare.
 */
package com.meldenix.cloud.netty.messageData;

public class LightModeBody {
    public static final String LightModeChildBlind = "ChildBlind";

    private String lightMode;

    public LightModeBody(){

    }

    public String getLightMode() {
        return lightMode;
    }

    public void setLightMode(String lightMode) {
        this.lightMode = lightMode;
    }
}
