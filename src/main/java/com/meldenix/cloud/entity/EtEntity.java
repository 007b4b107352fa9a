package com.meldenix.cloud.entity;

/**
 * A selected ET item: its type (0 folder, 1 file, 2 picture) and, for scans, the flattened image
 * that goes into a PDF.
 */
public class EtEntity {

    private int type;
    private String flatten;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFlatten() {
        return flatten;
    }

    public void setFlatten(String flatten) {
        this.flatten = flatten;
    }
}
