/*
 * Carries an equipment uid and a camera string, both set once and exposed by getters, and match
 * accepts any object.
 */
package com.meldenix.cloud.event;

public class VideoCameraEvent extends BaseEvent {

    private String camera;
    private String equipmentUid;

    /**
     * The uid comes before the camera in the argument list. Both are Strings, so a swapped call
     * compiles and stores each value in the other field.
     */
    public VideoCameraEvent(EventType eventType, String equipmentUid, String camera) {
        super(eventType);
        this.camera = camera;
        this.equipmentUid =equipmentUid;
    }

    public String getCamera() {
        return camera;
    }

    public String getEquipmentUid() {
        return equipmentUid;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
