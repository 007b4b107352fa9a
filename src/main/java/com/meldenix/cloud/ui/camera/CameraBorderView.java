/*
 * Draws four corner brackets from a CutPoints. For each corner it draws a two-segment stroked line
 * from its One point through its Center point to its Two point. show stores the points, sets a
 * flag and invalidates. hide clears the flag, so onDraw then draws nothing. Only the scaled int
 * fields of CutPoints are read.
 */
package com.meldenix.cloud.ui.camera;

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

    private Paint paint;
    private CutPoints points;
    private boolean isShowing;

    public CameraBorderView(Context context) {
        this(context,null);
    }

    public CameraBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // ARGB colour with alpha 0xEE, so the brackets are slightly see-through. The same RGB is
        // used for the focus frame colours in CameraPreview.
        paint.setColor(0xEE29B0D7);
        paint.setStyle(Paint.Style.STROKE);
        // The width is converted from 5 dp to pixels, so on a density-3 screen each line is 15 px
        // wide.
        paint.setStrokeWidth(SizeUtils.dp2px(5));
    }

    public void show(CutPoints points){
        isShowing = true;
        this.points = points;
        invalidate();
    }

    public void hide(){
        isShowing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isShowing){
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Path topLeftPath = new Path();
            Path topRightPath = new Path();
            Path bottomLeftPath = new Path();
            Path bottomRightPath = new Path();

            // Each corner has its own Path, so the four brackets are separate open polylines and
            // no line is drawn between corners.
            topLeftPath.moveTo(points.topLeftOneX,points.topLeftOneY);
            topLeftPath.lineTo(points.topLeftCenterX,points.topLeftCenterY);
            topLeftPath.lineTo(points.topLeftTwoX,points.topLeftTwoY);
            canvas.drawPath(topLeftPath,paint);

            topRightPath.moveTo(points.topRightOneX,points.topRightOneY);
            topRightPath.lineTo(points.topRightCenterX,points.topRightCenterY);
            topRightPath.lineTo(points.topRightTwoX,points.topRightTwoY);
            canvas.drawPath(topRightPath,paint);

            bottomLeftPath.moveTo(points.bottomLeftOneX,points.bottomLeftOneY);
            bottomLeftPath.lineTo(points.bottomLeftCenterX,points.bottomLeftCenterY);
            bottomLeftPath.lineTo(points.bottomLeftTwoX,points.bottomLeftTwoY);
            canvas.drawPath(bottomLeftPath,paint);

            bottomRightPath.moveTo(points.bottomRightOneX,points.bottomRightOneY);
            bottomRightPath.lineTo(points.bottomRightCenterX,points.bottomRightCenterY);
            bottomRightPath.lineTo(points.bottomRightTwoX,points.bottomRightTwoY);
            canvas.drawPath(bottomRightPath,paint);

        }
    }
}
