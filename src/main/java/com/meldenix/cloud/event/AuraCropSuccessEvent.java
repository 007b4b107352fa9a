/*
 * Event carrying a crop result for a list: a position, a folder flag and an AuraCropModel, all
 * fixed at construction since there are no setters; match returns true for any argument.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.model.AuraCropModel;

public class AuraCropSuccessEvent extends BaseEvent {
    private boolean isFolder;
    private int position;//list的位置
    private AuraCropModel cropModel;//裁切图片的模型数据

    /**
     * Takes position before isFolder, the reverse of the field order; the int and boolean types
     * keep a swapped call from compiling.
     */
    public AuraCropSuccessEvent(EventType eventType, int position, boolean isFolder, AuraCropModel cropModel) {
        super(eventType);
        this.isFolder = isFolder;
        this.position = position;
        this.cropModel = cropModel;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public AuraCropModel getCropModel() {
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
