package com.meldenix.cloud.entity;

/**
 * A selected AuraMate file: its OSS key and type (0 file, 1 folder).
 */
public class AuraEntity {

    private String osskey;
    private int type;

    public void setOsskey(String osskey) {
        this.osskey = osskey;
    }

    public void setType(int type) {
        this.type = type;
    }
}
