/*
 * Clears the hint while the field has focus and puts it back when focus leaves, each change
 * running 100 ms after the focus event.
 */
package com.meldenix.cloud.ui.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class NoHintEditText extends AppCompatEditText {

    private Context mContext;
    public NoHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // The hint is captured once, at call time, and may be null. A hint set
        // later is replaced by this one when focus leaves.
        final CharSequence hint = getHint();
        // This is the view's only focus listener, so a later setOnFocusChangeListener call
        // replaces it and stops the hint swapping.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Both delays are 100 ms on the same looper, so quick focus changes run in the
                    // order they happened and the last one decides the hint.
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setHint("");
                        }
                    }, 100);
                } else {
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setHint(hint);
                        }
                    }, 100);
                }
            }
        });
    }

}
