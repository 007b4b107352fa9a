package com.belnenex.mirror.bean;

/**
 * The sender of a mirror session: its address and the name it gives.
 */
public class MediaDevice {
    public String address;
    public String name;
}
