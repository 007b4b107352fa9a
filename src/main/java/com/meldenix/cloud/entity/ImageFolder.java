/*
 * Serializable description of an image folder with a name, a path, a cover item and an image list,
 * compared by path and name with case ignored.
 */
package com.meldenix.cloud.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    /**
     * 文件夹名称
     */
    public String name;
    /**
     * 文件夹路径
     */
    public String path;
    /**
     * 文件夹封面
     */
    public ImageItem cover;
    /**
     * 文件夹中的图片集合
     */
    public ArrayList<ImageItem> images;

    /**
     * An argument that is not an ImageFolder is caught as ClassCastException and falls back to
     * identity comparison; this folder's path and name must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            ImageFolder other = (ImageFolder) obj;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return super.equals(obj);
    }
}
