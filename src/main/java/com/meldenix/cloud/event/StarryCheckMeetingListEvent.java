/*
 * Carries a list of StarryDoingMeetingModel in a final field. Only the reference is fixed: the
 * list is stored and returned as the same instance, so edits by the caller or any reader change
 * what everyone sees. The match method returns true.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.ui.starry.model.StarryDoingMeetingModel;

import java.util.List;

public class StarryCheckMeetingListEvent extends BaseEvent {

    private final List<StarryDoingMeetingModel> params;

    public StarryCheckMeetingListEvent(EventType eventType, List<StarryDoingMeetingModel> params) {
        super(eventType);
        this.params = params;
    }

    public List<StarryDoingMeetingModel> getParams() {
        return params;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
