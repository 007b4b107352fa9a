/*
 * Carries a calibration result string and an osskey string under the EventType given to BaseEvent,
 * and match accepts every key.
 */
package com.meldenix.cloud.event.aurahome;

import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;

public class CalibrateEvent extends BaseEvent {
    private String osskey;
    private String result;

    /**
     * Takes result before osskey, the reverse of the field order, so swapped arguments still
     * compile.
     */
    public CalibrateEvent(EventType eventType, String result, String osskey) {
        super(eventType);
        this.result = result;
        this.osskey = osskey;
    }

    public String getOsskey() {
        return osskey;
    }

    public String getResult() {
        return result;
    }

    @Override
    public boolean match(Object key) {
        return true;
    }
}
