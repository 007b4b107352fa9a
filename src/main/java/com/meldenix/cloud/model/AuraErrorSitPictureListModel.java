package com.meldenix.cloud.model;

import java.util.List;

/**
 * A page of error-sitting pictures and the index of the asked one.
 */
public class AuraErrorSitPictureListModel {

    private int offset;
    private List<AuraErrorSitPictureModel> list;

    public int getOffset() {
        return offset;
    }

    public List<AuraErrorSitPictureModel> getList() {
        return list;
    }
}
