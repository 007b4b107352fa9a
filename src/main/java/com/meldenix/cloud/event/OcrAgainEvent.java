/*
 * Holds an OCR result string set once in the constructor and read back through getOcrResult. There
 * is no setter, and match returns true unconditionally.
 */
package com.meldenix.cloud.event;

public class OcrAgainEvent extends BaseEvent {

    private String ocrResult;

    public OcrAgainEvent(EventType eventType, String ocrResult) {
        super(eventType);
        this.ocrResult = ocrResult;
    }

    public String getOcrResult() {
        return ocrResult;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
