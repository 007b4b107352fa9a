package com.meldenix.cloud.entity;

import java.io.Serializable;

/**
 * An image found on the device: its file path.
 */
public class ImageItem implements Serializable {
    /**
     * 图片的路径
     */
    public String path;
}
