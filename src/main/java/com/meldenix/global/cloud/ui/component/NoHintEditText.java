/*
 * Edit text that blanks its hint while focused and restores it when focus leaves.
 */
package com.meldenix.global.cloud.ui.component;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

public class NoHintEditText extends AppCompatEditText {
    private Context context;

    public NoHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindHintToFocus();
    }

    private void bindHintToFocus() {
        // The hint is read once at construction, so a hint set later by code is replaced by this
        // one the next time focus leaves.
        final String hint = getHint().toString();
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setHint("");
                } else {
                    setHint(hint);
                }
            }
        });
    }
}
