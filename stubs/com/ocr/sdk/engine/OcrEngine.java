// Stands in for the OCR engine SDK (com.ocr.sdk), which Maven Central does not serve: a plain stand-in without a recognizer.
// Without the engine's recognizer, init reports failure (not 1), as the app's error path expects.
package com.ocr.sdk.engine;

import android.content.Context;

import com.ocr.sdk.model.OcrEngineResult;

public class OcrEngine {
    public static final int FAILED = -1;

    public OcrEngine(Context context) {
    }

    public int init(String language) {
        return FAILED;
    }

    public int recognize(byte[] jpeg, OcrEngineResult result, boolean checkBlur) {
        return FAILED;
    }

    public void release() {
    }

    @Override
    public void finalize() {
    }
}
