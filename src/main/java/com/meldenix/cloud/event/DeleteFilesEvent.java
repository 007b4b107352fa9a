package com.meldenix.cloud.event;

/**
 * Posted after files were deleted on the server; the key holds their ids, comma-joined.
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
    public boolean match(Object obj) {
        return true;
    }
}
