/*
 * Event carrying a crop result: a list position, a folder flag and a CropModel, set once at
 * construction with no setters; match returns true for any argument.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.model.CropModel;

public class CropSuccessEvent extends BaseEvent {
    private boolean isFolder;
    private int position;//list的位置
    private CropModel cropModel;//裁切图片的模型数据

    /**
     * Takes position before isFolder, reversed from the field order; their differing types stop a
     * swapped call from compiling.
     */
    public CropSuccessEvent(EventType eventType, int position, boolean isFolder, CropModel cropModel) {
        super(eventType);
        this.isFolder = isFolder;
        this.position = position;
        this.cropModel = cropModel;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public CropModel getCropModel() {
        return cropModel;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
