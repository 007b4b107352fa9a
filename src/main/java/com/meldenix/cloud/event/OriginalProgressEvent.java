/*
 * Carries an int progress value alongside the event type. The value is stored as given, with no
 * clamping, so 150 or -1 reaches readers unchanged. The match method accepts anything.
 */
package com.meldenix.cloud.event;

public class OriginalProgressEvent extends BaseEvent{
    private int progress;

    public OriginalProgressEvent(EventType eventType,int progress) {
        super(eventType);
        this.progress=progress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
