/*
 * Draws a focus frame: a stroked rectangle in a caller-given colour, with a short tick pointing
 * inward from the middle of each side. show makes the view visible and stores the rectangle and
 * colour. hide sets it to GONE. Both trigger a redraw.
 */
package com.meldenix.cloud.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 聚焦View
 */
public class FocusView extends View {
    private Rect touchArea;
    private Paint paint;
    private int color;
    /**
     * Guards onDraw, so nothing is drawn before the first show, while touchArea is still null.
     */
    private boolean haveTouch = false;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(SizeUtils.dp2px(1));
        haveTouch = false;
    }

    public void show(Rect touchArea, int color) {
        setVisibility(VISIBLE);
        haveTouch = true;
        this.touchArea = touchArea;
        this.color = color;
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
        haveTouch = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (haveTouch) {
            paint.setColor(color);
            //绘制聚焦的矩形
            canvas.drawRect(touchArea, paint);

            float centerX = touchArea.centerX();
            float centerY = touchArea.centerY();

            //绘制四个小线条
            canvas.drawLine(touchArea.left, centerY, touchArea.left + SizeUtils.dp2px(5), centerY, paint);
            canvas.drawLine(centerX, touchArea.top, centerX, touchArea.top + SizeUtils.dp2px(5), paint);
            canvas.drawLine(touchArea.right, centerY, touchArea.right - SizeUtils.dp2px(5), centerY, paint);
            canvas.drawLine(centerX, touchArea.bottom, centerX, touchArea.bottom - SizeUtils.dp2px(5), paint);
        }
    }
}
