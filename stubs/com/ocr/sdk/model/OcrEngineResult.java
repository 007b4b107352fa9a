// Stands in for the OCR engine SDK (com.ocr.sdk), which Maven Central does not serve: a plain stand-in without a recognizer.
package com.ocr.sdk.model;

public class OcrEngineResult {
    private String text;

    public String getText() {
        return text;
    }
}
