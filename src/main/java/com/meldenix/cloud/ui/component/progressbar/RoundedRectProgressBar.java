/*
 * Draws a horizontal progress bar as two filled rounded rectangles: a full-size background in
 * backColor and, from the left edge, a bar whose width is progress percent of the measured width.
 * Both setters keep progress in 0..100. setProgress redraws with postInvalidate, usable from any
 * thread, while setDialogProgress uses invalidate, which belongs on the UI thread.
 */
package com.meldenix.cloud.ui.component.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;

public class RoundedRectProgressBar extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Percentage filled, 0..100 when set through the setters.
     */
    int progress = 0;

    private float radius;

    private int barColor;

    private int backColor;

    public RoundedRectProgressBar(Context context) {
        this(context,null);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes present in the XML are read, so an unset color stays 0, which is
        // transparent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedRectProgressBar, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for(int i = 0; i<indexCount; i++){
            int index = typedArray.getIndex(i);
            // styleable indices: 0 back color, 1 bar color
            switch (index){
                case R.styleable.RoundedRectProgressBar_rrpb_barColor:
                    barColor = typedArray.getColor(index, 0xff00ff00);
                    break;
                case R.styleable.RoundedRectProgressBar_rrpb_backColor:
                    backColor = typedArray.getColor(index, 0xff888888);
                    break;
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division of the height, so height 48 gives 9; onDraw draws its corners with a
        // fixed 5dp instead.
        radius = getMeasuredHeight() / 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(backColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(new RectF(0,0,getMeasuredWidth(),getMeasuredHeight()),SizeUtils.dp2px(5),SizeUtils.dp2px(5),mPaint);
        mPaint.setColor(barColor);
        mPaint.setStyle(Paint.Style.FILL);
        // Bar width scales with progress: width 300 at progress 40 gives 120 px, and at 0 the rect
        // has zero width.
        canvas.drawRoundRect(new RectF(0,0,getMeasuredWidth()*progress/100f,getMeasuredHeight()),SizeUtils.dp2px(5),SizeUtils.dp2px(5),mPaint);
    }

    public void setProgress(int progress){
        if (progress > 100){
            this.progress = 100;
        } else if (progress < 0){
            this.progress = 0;
        } else {
            this.progress = progress;
        }
        postInvalidate();
    }

    /**
     * Same clamping as setProgress, so -5 becomes 0 and 150 becomes 100.
     */
    public void setDialogProgress(int progress){
        if (progress > 100){
            this.progress = 100;
        } else if (progress < 0){
            this.progress = 0;
        } else {
            this.progress = progress;
        }
        invalidate();
    }

}
