package com.meldenix.cloud.ui.mirror.model;

import java.util.List;

/**
 * A page of sitting pictures and the index of the asked one.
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
