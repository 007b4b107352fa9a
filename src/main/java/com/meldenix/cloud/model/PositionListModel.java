package com.meldenix.cloud.model;

/**
 * One framed question on a page (its top-left corner and size in image pixels); a list of
 * these is sent as JSON in questionCrop's questionStr.
 */
public class PositionListModel {

    private int cutX;
    private int cutY;
    private int cutWidth;
    private int cutHeight;

    public void setCutX(int cutX) {
        this.cutX = cutX;
    }

    public void setCutY(int cutY) {
        this.cutY = cutY;
    }

    public void setCutWidth(int cutWidth) {
        this.cutWidth = cutWidth;
    }

    public void setCutHeight(int cutHeight) {
        this.cutHeight = cutHeight;
    }
}
