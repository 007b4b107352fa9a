/*
 * A text view that makes its text look heavier by drawing each glyph with an outline. While the
 * flag is on, every draw switches the shared text paint to fill-and-stroke with a stroke width of
 * 1.2 pixels, and then the normal text drawing runs.
 */
package com.meldenix.cloud.ui.belnenex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 设置字体加粗
 */
public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 默认加粗
     */
    private boolean boldStyle = true;
    public boolean isBoldStyle() {
        return boldStyle;
    }

    /**
     * 设置是否是中黑字体
     */
    public void setBoldStyle(boolean boldStyle) {
        // The new value is only read in onDraw, so it takes effect the next time the view draws.
        this.boldStyle = boldStyle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Turning the flag off does not restore the paint's previous style or stroke width.
        if (boldStyle) {
            TextPaint paint = getPaint();
            paint.setStrokeWidth(1.2f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        // The paint has to be changed before this call, because the superclass draws the text here
        // using getPaint().
        super.onDraw(canvas);
    }
}
