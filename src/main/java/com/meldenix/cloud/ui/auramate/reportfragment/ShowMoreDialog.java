package com.meldenix.cloud.ui.auramate.reportfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.meldenix.cloud.R;

/**
 * The one-time tip on the AuraMate device cards that more functions are reached by swiping.
 * "Got it" closes it.
 */
public class ShowMoreDialog extends Dialog {

    public ShowMoreDialog(@NonNull Context context) {
        super(context, R.style.TransparentProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_auramate_show_more_dialog);
        findViewById(R.id.ib_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
