/*
 * The constructor fixes the max and installs one internal SeekBar listener that turns the
 * framework callbacks into the four calls of OnProgressChangedListener. The tracking flag, true
 * between the start and stop of a touch, decides whether a change is final at once or waits for
 * the finger to lift. Each float argument carries the same value as its int.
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
public class BubbleSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onProgressActionDown(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /**
     * Null until setOnProgressChangedListener is called; every callback checks it, so events
     * before then are dropped.
     */
    private OnProgressChangedListener listener;
    private boolean tracking;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the superclass constructor has read the XML attributes, so a max given in XML
        // is overwritten by 10.
        setMax(10);
        // This class does not override setOnSeekBarChangeListener, so a later call to it replaces
        // this bridge and stops all four callbacks.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                    // During a drag only onProgressChanged fires; the final value comes once, on
                    // lift. A change from code, with no touch active, is reported as final right
                    // away.
                    if (!tracking) {
                        listener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, fromUser);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (listener != null) {
                    listener.onProgressActionDown(BubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgress());
                    // fromUser is fixed to true here because this path runs only at the end of a
                    // touch.
                    listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }
}
