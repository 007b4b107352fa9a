package com.meldenix.cloud.event;

/**
 * Files were deleted on the server: key holds their ids, comma-joined, so the other open lists can
 * drop them.
 */
public class DeleteFilesEvent extends BaseEvent {

    private final String key;

    public DeleteFilesEvent(EventType eventType, String key) {
        super(eventType);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
