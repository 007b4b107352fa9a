/*
 * Carries one recording on/off flag as an event payload; the no-argument constructor starts it at
 * false, and the getter and setter read and change it.
 */
package com.meldenix.cloud.ui.starry.event;

public class MeetingRecordingEvent {
    boolean recordingSwitchStatus;


    public MeetingRecordingEvent(){
        this.recordingSwitchStatus = false;
    }

    public MeetingRecordingEvent(boolean recordingSwitchStatus){
        this.recordingSwitchStatus = recordingSwitchStatus;
    }

    public boolean isRecordingSwitchStatus() {
        return recordingSwitchStatus;
    }

    public void setRecordingSwitchStatus(boolean recordingSwitchStatus) {
        this.recordingSwitchStatus = recordingSwitchStatus;
    }
}
