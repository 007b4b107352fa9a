/*
 * Serializable holder for an image folder's path, name, cover and image list. Two folders count as
 * equal when their path and name match, ignoring case.
 */
package com.meldenix.global.cloud.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    //文件夹的路径
    public String path;
    //文件夹的名称
    public String name;
    //文件夹的封面
    public ImageItem cover;
    //文件夹中的图片
    public ArrayList<ImageItem> images;

    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return (this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name));
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // This line runs only when the cast failed, so o is not an ImageFolder and the identity
        // check always returns false.
        return super.equals(o);
    }
}
