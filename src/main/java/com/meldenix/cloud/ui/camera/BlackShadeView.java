/*
 * Paints black over a screen-wide area, except for the four-sided region bounded by the corner
 * centres of a CutPoints. The area is as tall as a 4:3 portrait frame. show stores the points and
 * sets a flag, and hide clears the flag. Both call invalidate so onDraw repaints, and while hidden
 * onDraw draws nothing of its own. The mask is made of four closed shapes, each joining one side
 * of the area to one side of the quadrilateral.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class BlackShadeView extends View {

    private Paint paint;
    private int drawWidth;
    private int drawHeight;
    private boolean isShowing;
    private CutPoints points;

    public BlackShadeView(Context context) {
        this(context,null);
    }

    public BlackShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        drawWidth = ScreenUtils.getScreenWidth();
        // Integer division truncates before scaling. A 1080 px wide screen gives 360 * 4 = 1440,
        // and a 1081 px screen gives the same 1440.
        drawHeight = (ScreenUtils.getScreenWidth()/3)*4;
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(SizeUtils.px2dp(4));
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
            // clear
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // left draw
            Path pathLeft = new Path();
            // The point names do not match screen sides. This shape covers the area's left edge up
            // to the segment from bottomRightCenter to bottomLeftCenter, so bottomLeftCenter is
            // the vertex meeting the area's top-left corner. On screen the vertices run clockwise
            // as bottomLeftCenter, topLeftCenter, topRightCenter, bottomRightCenter. The four
            // shapes cover the whole mask only when the quadrilateral lies inside the area.
            pathLeft.moveTo(0,0);
            pathLeft.lineTo(0,drawHeight);
            pathLeft.lineTo(points.bottomRightCenterX,points.bottomRightCenterY);
            pathLeft.lineTo(points.bottomLeftCenterX,points.bottomLeftCenterY);
            pathLeft.lineTo(0,0);
            canvas.drawPath(pathLeft,paint);

            // top draw
            Path pathTop = new Path();
            pathTop.moveTo(drawWidth,0);
            pathTop.lineTo(0,0);
            pathTop.lineTo(points.bottomLeftCenterX,points.bottomLeftCenterY);
            pathTop.lineTo(points.topLeftCenterX,points.topLeftCenterY);
            pathTop.lineTo(drawWidth,0);
            canvas.drawPath(pathTop,paint);

            // right draw
            Path pathRight = new Path();
            pathRight.moveTo(drawWidth,0);
            pathRight.lineTo(points.topLeftCenterX,points.topLeftCenterY);
            pathRight.lineTo(points.topRightCenterX,points.topRightCenterY);
            pathRight.lineTo(drawWidth,drawHeight);
            pathRight.lineTo(drawWidth,0);
            canvas.drawPath(pathRight,paint);

            // bottom draw
            Path pathBottom = new Path();
            pathBottom.moveTo(drawWidth,drawHeight);
            pathBottom.lineTo(points.topRightCenterX,points.topRightCenterY);
            pathBottom.lineTo(points.bottomRightCenterX,points.bottomRightCenterY);
            pathBottom.lineTo(0,drawHeight);
            pathBottom.lineTo(drawWidth,drawHeight);
            canvas.drawPath(pathBottom,paint);
        }
    }
}
