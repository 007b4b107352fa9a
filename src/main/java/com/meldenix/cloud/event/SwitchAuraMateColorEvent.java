/*
 * Carries a position, a folder flag and an AuraMateColorModel, all fixed in the constructor and
 * read through getters. The match method returns true for every argument.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.model.AuraMateColorModel;

public class SwitchAuraMateColorEvent extends BaseEvent {

    private boolean isFolder;
    private AuraMateColorModel auraMateColorModel;
    private int position;

    /**
     * Parameter order is position, isFolder, then the model. The model is stored by reference, so
     * the receiver sees the sender's object, and position is not range-checked.
     */
    public SwitchAuraMateColorEvent(EventType eventType, int position, boolean isFolder, AuraMateColorModel auraMateColorModel) {
        super(eventType);
        this.position = position;
        this.isFolder = isFolder;
        this.auraMateColorModel = auraMateColorModel;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public AuraMateColorModel getAuraMateColorModel() {
        return auraMateColorModel;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
