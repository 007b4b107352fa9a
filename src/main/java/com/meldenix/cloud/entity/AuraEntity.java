package com.meldenix.cloud.entity;

/**
 * A selected AuraMate item: its OSS key and type (0 folder, 1 file).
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

    public String getOsskey() {
        return osskey;
    }

    public int getType() {
        return type;
    }
}
