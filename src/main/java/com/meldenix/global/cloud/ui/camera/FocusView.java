/*
 * Draws a focus square outline with a short tick pointing inward from the middle of each side, in
 * a colour chosen on each show call. show makes the view visible and stores the rectangle and
 * colour; hide sets it GONE. The visible flag keeps onDraw from drawing before any rectangle
 * exists.
 */
package com.meldenix.global.cloud.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class FocusView extends View {

    private Paint paint;
    private Rect focusRect;
    private int color;
    private boolean visible = false;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(SizeUtils.a(1));
        visible = false;
    }

    public void show(Rect rect, int color) {
        setVisibility(VISIBLE);
        visible = true;
        focusRect = rect;
        this.color = color;
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
        visible = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (visible) {
            paint.setColor(color);
            canvas.drawRect(focusRect, paint);

            float centerX = focusRect.centerX();
            float centerY = focusRect.centerY();
            // Each tick is SizeUtils.a(5) long and starts on a side's midpoint, running toward the
            // centre: the left and top ticks add, the right and bottom ticks subtract.
            canvas.drawLine(focusRect.left, centerY, focusRect.left + SizeUtils.a(5), centerY, paint);
            canvas.drawLine(centerX, focusRect.top, centerX, focusRect.top + SizeUtils.a(5), paint);
            canvas.drawLine(focusRect.right, centerY, focusRect.right - SizeUtils.a(5), centerY, paint);
            canvas.drawLine(centerX, focusRect.bottom, centerX, focusRect.bottom - SizeUtils.a(5), paint);
        }
    }
}
