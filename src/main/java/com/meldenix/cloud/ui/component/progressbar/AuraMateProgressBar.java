/*
 * Draws a horizontal track split into ten equal steps and lets the user pick a step from 1 to 10
 * by tapping or dragging. onDraw computes the eleven step boundary x positions into floats and
 * paints the filled steps over the track. onTouchEvent reads those same positions, so the view
 * must be drawn once before touches map to steps. Touches update progress, notify the
 * OnSlideListener and redraw, while setProgress changes the value from code without notifying.
 */
package com.meldenix.cloud.ui.component.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;

public class AuraMateProgressBar extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Number of filled steps, 1 to 10; setProgress clamps to that range and touch handling only
     * produces values inside it.
     */
    private int progress = 1;

    /**
     * Stroke width in pixels for both the track and the filled steps, and also the inset of the
     * track from each end.
     */
    private float lineWidth = 1;

    private int progressColor;

    private int barColor;

    private Paint allArcPaint;

    private Paint bluePaint;
    /**
     * Step boundary x positions shared between onDraw, which fills them, and onTouchEvent, which
     * reads them; index 0 is the left end and index 10 the right end.
     */
    private float[] floats = new float[11];
    private OnSlideListener onSlideListener;
    public AuraMateProgressBar(Context context) {
        this(context,null);
    }

    public AuraMateProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuraMateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes present in the XML are visited, so an unset color stays 0 (transparent)
        // and an unset line width keeps 1 px.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AuraMateProgressBar, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for(int i = 0; i<indexCount; i++){
            int index = typedArray.getIndex(i);
            // styleable indices: 0 bar color, 1 progress color, 2 line width
            switch (index){
                case R.styleable.AuraMateProgressBar_amp_progressColor:
                    progressColor = typedArray.getColor(index, 0xffff0000);
                    break;
                case R.styleable.AuraMateProgressBar_amp_barColor:
                    barColor = typedArray.getColor(index, 0xffff0000);
                    break;
                case R.styleable.AuraMateProgressBar_amp_progressLineWidth:
                    lineWidth = typedArray.getDimension(index, SizeUtils.dp2px(5));
                    break;
            }
        }

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        allArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        allArcPaint.setAntiAlias(true);
        allArcPaint.setStyle(Paint.Style.STROKE);
        allArcPaint.setStrokeWidth(lineWidth);
        allArcPaint.setColor(barColor);
        allArcPaint.setStrokeCap(Paint.Cap.ROUND);
        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setAntiAlias(true);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setStrokeWidth(lineWidth);
        bluePaint.setColor(progressColor);
        bluePaint.setStrokeCap(Paint.Cap.ROUND);

        // Example with width 210 and lineWidth 10: floats[0] = 10, floats[1] = 200 * 1 / 10 + 5 =
        // 25, floats[5] = 105, floats[10] = 205.
        for (int i = 0; i < 11; i++) {
            float width = getMeasuredWidth();
            if (i == 0){
                floats[i] = lineWidth;
            } else {
                floats[i] = (width - lineWidth) * i / 10 + lineWidth/2;
            }
        }
        canvas.drawLine(lineWidth, getMeasuredHeight()/2,getMeasuredWidth() - lineWidth, getMeasuredHeight()/2, allArcPaint);
        // Step i runs from floats[i] to floats[i+1], trimmed by half a stroke at each inner end so
        // the round caps meet instead of overlapping; step 0 starts at floats[0] untrimmed. With
        // the numbers above, step 0 spans 10 to 20 and step 1 spans 30 to 40, and both caps reach
        // 25.
        for (int i = 0; i < progress; i++) {
            if (i == 0){
                canvas.drawLine(floats[i],  getMeasuredHeight()/2, floats[i + 1] - lineWidth/2, getMeasuredHeight()/2, bluePaint);
            } else {
                canvas.drawLine(floats[i]+lineWidth/2,  getMeasuredHeight()/2, floats[i + 1] - lineWidth/2, getMeasuredHeight()/2, bluePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving the rest of the gesture. The listener is
        // called without a null check, so it has to be set before the view can be touched.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A tap selects the first step whose right end lies at or beyond x: with the
                // example positions, x = 30 gives progress 2 (30 > 25, 30 <= 45). A tap right of
                // floats[10] matches nothing and leaves progress unchanged.
                float[] segmentEnds = new float[10];
                for (int i = 0; i < 10; i++) {
                    segmentEnds[i] = floats[i + 1];
                }
                for (int i = 1; i < floats.length; i++) {
                    if (event.getX() <= segmentEnds[i-1]){
                        progress =i;
                        onSlideListener.onSlide(i,true);
                        invalidate();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // boundaries halfway between the segment points
                float[] thresholds = new float[10];
                // Width is divided by 10 in integer arithmetic before halving, so width 210 gives
                // 10.5 and width 215 also gives 10.5.
                float intervalLength = getMeasuredWidth() / 10 / 2f;
                for (int i = 0; i < 10; i++) {
                    if (i == 0){
                        thresholds[i] = lineWidth + intervalLength;
                    } else {
                        thresholds[i] = floats[i] + intervalLength;
                    }
                }
                // Dragging snaps to the nearest step point: x at or below thresholds[i] picks i,
                // raised to 1 for i = 0. Only x past thresholds[9] reaches the i = 10 branch,
                // where its check always holds. Example: thresholds[1] = 35.5 and thresholds[2] =
                // 55.5, so x = 50 gives progress 2.
                for (int i = 0; i < floats.length; i++) {
                    if (i == 10){
                        if (event.getX() >= thresholds[i-1]){
                            progress =i;
                            onSlideListener.onSlide(i,true);
                            invalidate();
                            return true;
                        }
                    } else {
                        if (event.getX() <= thresholds[i]){
                            progress =i <= 0 ? 1 : i;
                            onSlideListener.onSlide(progress,true);
                            invalidate();
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release the listener gets the final step with isSlide false, unlike the true
                // calls made during down and move.
                onSlideListener.onSlide(progress,false);
                break;
        }
        return true;
    }

    /**
     * Clamps to 1..10, so 0 becomes 1 and 12 becomes 10; postInvalidate lets this run off the UI
     * thread.
     */
    public void setProgress(int progress){
        if (progress > 10){
            this.progress = 10;
        } else if (progress < 1){
            this.progress = 1;
        } else {
            this.progress = progress;
        }
        postInvalidate();
    }

    public int getProgress(){
        return progress;
    }

    public interface OnSlideListener{
        void onSlide(int position , boolean isSlide);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }
}
