package com.meldenix.cloud.netty.observer;

/**
 * Network helpers for the push socket; NetChangeObserver reports the network type with NetType.
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, NONE
    }
}
