/*
 * Darkens everything in the preview area outside a quadrilateral given by a BorderOverlay. The
 * area is screenWidth wide and previewHeight tall, measured from the view's top-left. show stores
 * the corners and redraws; until it is called, onDraw draws nothing. Each of the four black pieces
 * joins one side of the area's frame to the matching side of the quadrilateral, so together they
 * fill the space between them.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class BlackShadeView extends View {

    private boolean shown;
    private BorderOverlay corners;
    private Paint paint;
    private int screenWidth;
    private int previewHeight;

    public BlackShadeView(Context context) {
        this(context, null);
    }

    public BlackShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        screenWidth = ScreenUtils.a();
        // Integer division runs first: if ScreenUtils.a() returned 1080, this gives 1080 / 3 * 4 =
        // 1440, and a value not divisible by 3 loses its remainder before the multiply.
        previewHeight = ScreenUtils.a() / 3 * 4;
        paint = new Paint();
        paint.setColor(Color.BLACK);
        // Stroking as well as filling widens each piece past its outline, so neighbouring pieces
        // overlap along their shared edges.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(SizeUtils.b(4));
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
            // Clears earlier pixels so that shading from previous corners does not remain.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // 1.左侧四边形
            Path leftTopPath = new Path();
            // Left piece: down the left frame edge, then up the quadrilateral's left side from
            // bottom-left to top-left.
            leftTopPath.moveTo(0, 0);
            leftTopPath.lineTo(0, previewHeight);
            leftTopPath.lineTo(corners.bottomLeftX, corners.bottomLeftY);
            leftTopPath.lineTo(corners.topLeftX, corners.topLeftY);
            leftTopPath.lineTo(0, 0);
            canvas.drawPath(leftTopPath, paint);

            // 2.上方四边形
            Path rightTopPath = new Path();
            rightTopPath.moveTo(screenWidth, 0);
            rightTopPath.lineTo(0, 0);
            rightTopPath.lineTo(corners.topLeftX, corners.topLeftY);
            rightTopPath.lineTo(corners.topRightX, corners.topRightY);
            rightTopPath.lineTo(screenWidth, 0);
            canvas.drawPath(rightTopPath, paint);

            // 3.右侧四边形
            Path rightBottomPath = new Path();
            rightBottomPath.moveTo(screenWidth, 0);
            rightBottomPath.lineTo(corners.topRightX, corners.topRightY);
            rightBottomPath.lineTo(corners.bottomRightX, corners.bottomRightY);
            rightBottomPath.lineTo(screenWidth, previewHeight);
            rightBottomPath.lineTo(screenWidth, 0);
            canvas.drawPath(rightBottomPath, paint);

            // 4.下方四边形
            Path leftBottomPath = new Path();
            leftBottomPath.moveTo(screenWidth, previewHeight);
            leftBottomPath.lineTo(corners.bottomRightX, corners.bottomRightY);
            leftBottomPath.lineTo(corners.bottomLeftX, corners.bottomLeftY);
            leftBottomPath.lineTo(0, previewHeight);
            leftBottomPath.lineTo(screenWidth, previewHeight);
            canvas.drawPath(leftBottomPath, paint);
        }
    }
}
