/*
 * One OnSeekBarChangeListener, set in the constructor, feeds the four callbacks of the nested
 * interface and passes each value as both int and float. The tracking field records whether a
 * finger is down, from onStartTrackingTouch to onStopTrackingTouch, and gates the final-value
 * call. Max is forced to 10 after the superclass has read any XML attributes, so a max in XML does
 * not survive.
 */
package com.meldenix.cloud.ui.component.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A level slider from 0 to 10. The listener hears every change, the finger going down and up, and
 * the final value of each change (getProgressOnFinally: after the finger lifts, or at once when
 * the value is set from code).
 */
public class BubbleSeekBarSitting extends AppCompatSeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onProgressActionDown(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /**
     * Only one listener is held; setting another replaces it, and null silences all callbacks.
     */
    private OnProgressChangedListener listener;
    private boolean tracking;

    public BubbleSeekBarSitting(Context context) {
        this(context, null);
    }

    public BubbleSeekBarSitting(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(10);
        // Registered through super, and a later setOnSeekBarChangeListener call would replace it
        // and cut off every callback of the nested interface.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBarSitting.this, progress, progress, fromUser);
                    // Example: a drag from 2 to 5 gives onProgressActionDown(2), onProgressChanged
                    // on each change, then getProgressOnActionUp(5) and getProgressOnFinally(5,
                    // true); setProgress(7) from code gives onProgressChanged and
                    // getProgressOnFinally(7, false) back to back.
                    if (!tracking) {
                        listener.getProgressOnFinally(BubbleSeekBarSitting.this, progress, progress, fromUser);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (listener != null) {
                    listener.onProgressActionDown(BubbleSeekBarSitting.this, getProgress(), getProgress(), true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBarSitting.this, getProgress(), getProgress());
                    // fromUser is always true here since this call is reached only when a touch
                    // ends.
                    listener.getProgressOnFinally(BubbleSeekBarSitting.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }
}
