package com.meldenix.cloud.ui.auramate;

import android.content.Intent;
import android.os.Bundle;

import com.meldenix.cloud.ui.et.EtOcrActivity;
import com.meldenix.cloud.ui.et.OcrResultActivity;

/**
 * OCR of an AuraMate page: the same crop and recognition screen as EtOcrActivity (same extras
 * fileId, position and url, same layout). The result screen is told the page is an AuraMate one
 * ("isAuraHome"), so that "OCR again" comes back here.
 */
public class AuraMateOcrActivity extends EtOcrActivity {

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (intent.getComponent() != null
                && OcrResultActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent.putExtra("isAuraHome", true);
        }
        super.startActivity(intent, options);
    }
}
