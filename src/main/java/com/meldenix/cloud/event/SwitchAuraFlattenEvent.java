/*
 * Carries a list position, a folder flag, an AuraResultModel and an int user select mode. All four
 * are set by the single constructor and read through getters, with no setters. The match method
 * returns true for any object.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.model.AuraResultModel;

public class SwitchAuraFlattenEvent extends BaseEvent {

    private boolean isFolder;
    private AuraResultModel flattenImageModel;
    private int position;

    private int userSelectMode;

    public int getUserSelectMode() {
        return userSelectMode;
    }

    /**
     * Arguments arrive as position, folder flag, model, then mode. Both ints are stored without
     * bounds checks, so passing position -1 yields -1 from getPosition, and the model is kept by
     * reference.
     */
    public SwitchAuraFlattenEvent(EventType eventType, int position, boolean isFolder, AuraResultModel flattenImageModel,int userSelectMode) {
        super(eventType);
        this.position = position;
        this.isFolder = isFolder;
        this.flattenImageModel = flattenImageModel;
        this.userSelectMode=userSelectMode;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public AuraResultModel getFlattenImageModel() {
        return flattenImageModel;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
