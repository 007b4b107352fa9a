/*
 * Draws its text in a faux-bold weight while boldStyle is on, which it is by default. Before each
 * normal draw, it gives the paint a 1.2 px stroke and the fill-and-stroke style.
 */
package com.meldenix.cloud.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {

    private boolean boldStyle=true;

    public boolean isBoldStyle() {
        return boldStyle;
    }

    public void setBoldStyle(boolean boldStyle) {
        this.boldStyle = boldStyle;
    }

    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(boldStyle){
            TextPaint paint = getPaint();
            // The width is in pixels, so the extra thickness does not scale with screen density.
            paint.setStrokeWidth(1.2f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        super.onDraw(canvas);
    }
}
