package com.meldenix.cloud.ui.mirror.model;

import java.util.List;

/**
 * 一页图片: the pictures and the index of the one to open on.
 */
public class SittingSitPictureListModel {
    private int offset;
    private List<SittingHappyTimePictureModel> list;

    public int getOffset() {
        return offset;
    }

    public List<SittingHappyTimePictureModel> getList() {
        return list;
    }
}
