/*
 * Draws only the four corner brackets of a BorderOverlay quadrilateral, once show has supplied the
 * corners. Each bracket is a two-segment line from a start point through the corner to an end
 * point, stroked with an anti-aliased, nearly opaque paint. onDraw first clears the view, so
 * brackets from earlier corners vanish.
 */
package com.meldenix.global.cloud.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class CameraBorderView extends View {

    /**
     * Holds the corner points plus the start and end of each bracket arm. It is null until show is
     * called, which is why onDraw checks shown first.
     */
    private BorderOverlay corners;
    private Paint paint;
    private boolean shown;

    public CameraBorderView(Context context) {
        this(context, null);
    }

    public CameraBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // ARGB colour with alpha 0xEE, so slightly see-through.
        paint.setColor(0xEE29B0D7);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(SizeUtils.a(5));
    }

    public void show(BorderOverlay corners) {
        shown = true;
        this.corners = corners;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Path p1 = new Path();
            Path p2 = new Path();
            Path p3 = new Path();
            Path p4 = new Path();
            // 右上角
            p1.moveTo(corners.topRightStartX, corners.topRightStartY);
            p1.lineTo(corners.topRightX, corners.topRightY);
            p1.lineTo(corners.topRightEndX, corners.topRightEndY);
            canvas.drawPath(p1, paint);
            // 右下角
            p2.moveTo(corners.bottomRightStartX, corners.bottomRightStartY);
            p2.lineTo(corners.bottomRightX, corners.bottomRightY);
            p2.lineTo(corners.bottomRightEndX, corners.bottomRightEndY);
            canvas.drawPath(p2, paint);
            // 左上角
            p3.moveTo(corners.topLeftStartX, corners.topLeftStartY);
            p3.lineTo(corners.topLeftX, corners.topLeftY);
            p3.lineTo(corners.topLeftEndX, corners.topLeftEndY);
            canvas.drawPath(p3, paint);
            // 左下角
            p4.moveTo(corners.bottomLeftStartX, corners.bottomLeftStartY);
            p4.lineTo(corners.bottomLeftX, corners.bottomLeftY);
            p4.lineTo(corners.bottomLeftEndX, corners.bottomLeftEndY);
            canvas.drawPath(p4, paint);
        }
    }
}
