/*
 * Event object that carries one ImageFolder along with the EventType that BaseEvent holds. The
 * constructor sets the folder, the setter can replace it later, and the class is Serializable.
 */
package com.meldenix.cloud.ui.album;

import com.meldenix.cloud.entity.ImageFolder;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;

import java.io.Serializable;

public class ImagePickerEventModel extends BaseEvent implements Serializable {

    ImageFolder imageFolder;

    public ImagePickerEventModel(EventType eventType, ImageFolder folder) {
        super(eventType);
        this.imageFolder = folder;
    }

    public ImageFolder getImageFolder() {
        return imageFolder;
    }

    public void setImageFolder(ImageFolder imageFolder) {
        this.imageFolder = imageFolder;
    }

    @Override
    public boolean match(Object expected) {
        return false;
    }
}
