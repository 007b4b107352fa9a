/*
 * Draws a gauge: a thin grey background arc and, over it, a thicker arc whose length is the
 * current value times k degrees per unit. Attributes supply colors, widths, total sweep, maximum
 * and current value. setMaxValues must run before setCurrentValues, because the angle is computed
 * from k when the value is set. The drawing rect and gradient centre are fixed in initView from
 * arcWidth and progressWidth. onDraw picks the progress color from the current value and keeps
 * requesting redraws, which is how angle changes made by the private animator become visible.
 */
package com.meldenix.cloud.ui.component.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;

public class ColorArcProgressBar extends View {

    /**
     * Gradient and rotation centre, derived from arcWidth in initView and not from the measured
     * size.
     */
    private float centerX;
    private float centerY;
    private int diameter = SizeUtils.dp2px(100); // 默认圆弧的直径

    private SweepGradient sweepGradient;
    private Matrix rotateMatrix;

    private Paint allArcPaint; // 整个弧的画笔
    private Paint progressPaint; // 当前进度的画笔
    private Paint vTextPaint;
    private Paint hintPaint;
    private Paint degreePaint;
    private RectF bgRect;

    private float startAngle = 270;    // 起始角度
    private float sweepAngle = 270;    // 绘制角度
    private float currentAngle = 0; // 当前角度

    private int mHeight;
    private int mWidth;

    private int[] colors = {0xff00ff00, 0xffffff00, 0xffff0000, 0xffff0000}; // 渐变颜色

    private float k;  // 每单位数值对应的角度
    private float maxValues = 60; // 最大值
    private float curValues = 0; // 当前值
    private float bgArcWidth = SizeUtils.dp2px(2);
    private float progressWidth = SizeUtils.dp2px(10); // 当前进度的圆弧的宽度
    private int color1; // 进度开始渐变色
    private int color2; // 进度中间渐变色
    private int color3; // 进度结束渐变色
    private int aniSpeed = 1000;
    private ValueAnimator progressAnimator;

    /**
     * Turns on anti-aliasing and bitmap filtering for every draw on the canvas.
     */
    private PaintFlagsDrawFilter mDrawFilter;
    /**
     * Size that initView uses to place the arc rect and centre; without attributes it stays 1 px.
     */
    private float arcWidth = 1;
    private float lastAngle;


    public ColorArcProgressBar(Context context) {
        // Without attributes the config step is skipped, so the defaults hold and k = 270 / 60 =
        // 4.5 degrees per unit.
        super(context, null);
        initView();
        setMaxValues(maxValues);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initCofig(context, attrs);
        initView();
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCofig(context, attrs);
        initView();
    }

    private void initCofig(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);
        // 进度条颜色
        color1 = typedArray.getColor(R.styleable.ColorArcProgressBar_cap_frontColor1, 0xff00ff00);
        // Middle and end colors fall back to the start color, so setting only cap_frontColor1
        // gives a uniform gradient; the end color is repeated to fill the fourth stop.
        color2 = typedArray.getColor(R.styleable.ColorArcProgressBar_cap_frontColor2, color1);
        color3 = typedArray.getColor(R.styleable.ColorArcProgressBar_cap_frontColor3, color1);
        colors = new int[]{color1, color2, color3, color3};
        arcWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_cap_arcWidth, SizeUtils.dp2px(2));
        // Total sweep in degrees, read before setMaxValues below because k divides it.
        sweepAngle = typedArray.getInteger(R.styleable.ColorArcProgressBar_cap_totalAngle, 270);
        bgArcWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_cap_bgArcWidth, SizeUtils.dp2px(2));
        progressWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_cap_frontWidth, SizeUtils.dp2px(10));
        curValues = typedArray.getFloat(R.styleable.ColorArcProgressBar_cap_currentValue, 0);
        maxValues = typedArray.getFloat(R.styleable.ColorArcProgressBar_cap_maxValue, 60);
        // Order matters: setMaxValues sets k, and setCurrentValues then converts the value to
        // currentAngle with it; reversed, k would still be 0 and the arc would start empty.
        setMaxValues(maxValues);
        setCurrentValues(curValues);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and reports a square of 100dp minus twice the
        // progress stroke; at density 3 with progressWidth 30 px that is 300 - 60 = 240 px.
        int width = (int) (SizeUtils.dp2px(100) - progressWidth * 2);
        int height = (int) (SizeUtils.dp2px(100) - progressWidth * 2);
        setMeasuredDimension(width, height);
    }

    private void initView() {

        bgRect = new RectF();
        // Example with progressWidth 20 and arcWidth 200: the rect spans 10..150 on both axes and
        // the centre is (200 - 40) / 2 = 80, the rect's own midpoint.
        this.bgRect.top = 0.0f + progressWidth / 2f;
        this.bgRect.left = 0.0f + progressWidth / 2f;
        this.bgRect.right = arcWidth - progressWidth * 2.5f;
        this.bgRect.bottom = arcWidth - progressWidth * 2.5f;
        centerX = (int) ((arcWidth - progressWidth * 2) / 2);
        centerY = (int) ((arcWidth - progressWidth * 2) / 2);


        allArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        allArcPaint.setAntiAlias(true);
        allArcPaint.setStyle(Paint.Style.STROKE);
        allArcPaint.setStrokeWidth(bgArcWidth);
        allArcPaint.setColor(getContext().getResources().getColor(R.color.gray_f2));
        allArcPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(0xff00ff00);

        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // No shader is set on progressPaint yet; only setFrontColor installs one.
        sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        rotateMatrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mDrawFilter);
        // Android angles run clockwise from 3 o'clock, so startAngle 270 starts the arc at the
        // top.
        canvas.drawArc(bgRect, startAngle, sweepAngle, false, allArcPaint);

        // The rotation applies to whichever gradient is current, including one installed later by
        // setFrontColor.
        rotateMatrix.setRotate(130, centerX, centerY);
        sweepGradient.setLocalMatrix(rotateMatrix);
        // Thresholds compare the raw value, not a fraction of maxValues: with the default max of
        // 60, value 50 draws 0xff29b0d7. Once setFrontColor has set a shader, the shader paints
        // the arc instead of this color.
        if(curValues <= 33.33f){
            progressPaint.setColor(0xff8ae5b1);
        } else if (curValues > 33.33f && curValues <= 66.66f){
            progressPaint.setColor(0xff29b0d7);
        } else {
            progressPaint.setColor(0xfff07575);
        }
        canvas.drawArc(bgRect, startAngle, currentAngle, false, progressPaint);
        // Requests the next frame from inside onDraw, so the view redraws continuously;
        // setAnimation's updates rely on this because its listener does not invalidate.
        invalidate();
    }

    public void setMaxValues(float mMaxValues) {  // 设置最大值
        this.maxValues = mMaxValues;
        // Example: sweep 270 and max 60 give k = 4.5. currentAngle is not recomputed here, so a
        // value set earlier keeps its old angle until setCurrentValues runs again. A max of 0
        // makes k infinite under float division.
        k = sweepAngle / mMaxValues;
    }

    public void setCurrentValues(float curValues) {  // 设置当前值
        // Clamps to 0..maxValues before converting: with k = 4.5 and max 60, a value of 80 becomes
        // 60 and 270 degrees, and 20 becomes 90 degrees.
        if (curValues > maxValues) {
            curValues = maxValues;
        }
        if (curValues < 0) {
            curValues = 0;
        }

        this.curValues = curValues;
        lastAngle = currentAngle;
        currentAngle = curValues * k;
        invalidate();
    }

    public void setBgArcWidth(int bgArcWidth) {
        // Only stored; the background stroke width was already applied to allArcPaint in initView.
        this.bgArcWidth = bgArcWidth;
    }

    public void setProgressWidth(int progressWidth) {
        // Only stored; the stroke and rect from initView keep the old width, while onMeasure uses
        // the new one on the next layout pass.
        this.progressWidth = progressWidth;
    }


    /**
     * The argument is a color resource id, not a color value. Its gradient is drawn in place of
     * the value's fixed colours.
     */
    public void setFrontColor(int colorSize) {
        // All three stops resolve the same resource, so the sweep is one solid color.
        colors = new int[]{getContext().getResources().getColor(colorSize),
                getContext().getResources().getColor(colorSize),
                getContext().getResources().getColor(colorSize)};
        sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        progressPaint.setShader(sweepGradient);
        invalidate();
    }

    public void setDiameter(int diameter) {
        this.diameter = SizeUtils.dp2px(diameter);
    }

    private void setAnimation(float last, float current, int length) {
        // Animates the angle from last to current over length milliseconds. Each update writes
        // currentAngle and derives curValues back through k, so the color thresholds in onDraw
        // follow the animation; with k = 4.5, an angle of 135 gives a value of 30.
        progressAnimator = ValueAnimator.ofFloat(last, current);
        progressAnimator.setDuration(length);
        progressAnimator.setTarget(currentAngle);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                curValues = currentAngle / k;
            }
        });
        progressAnimator.start();
    }

    private int dp2px(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 10 at density 2.75 gives 27.5 + 0.5 = 28, and -10 gives -28
        // because the cast truncates toward zero.
        return (int) (value * scale + (value >= 0 ? 0.5f : -0.5f));
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Full width of the default display in pixels, taken from the window service rather than
        // from this view's size.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
