/*
 * Wraps a single string setting; the field is capitalized, but the accessors use the usual get/set
 * form.
 */
package com.meldenix.cloud.model;

public class OcrServerModel {

    private String HandwritingOCRServer;

    public String getHandwritingOCRServer() {
        return HandwritingOCRServer;
    }

    public void setHandwritingOCRServer(String HandwritingOCRServer) {
        this.HandwritingOCRServer = HandwritingOCRServer;
    }
}
