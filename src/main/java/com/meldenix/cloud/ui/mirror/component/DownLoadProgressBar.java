/*
 * Horizontal progress bar drawn as a light grey rounded track with a coloured rounded fill; the
 * setters store values and invalidate, and onDraw derives the fill width from currentValue over
 * maxValue.
 */
package com.meldenix.cloud.ui.mirror.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meldenix.cloud.R;

/**
 * 下载/升级进度条: a rounded bar filled by currentValue out of maxValue.
 */
public class DownLoadProgressBar extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int maxValue = 100;
    private float currentValue;

    public DownLoadProgressBar(Context context) {
        this(context, null);
    }

    public DownLoadProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.blue_29b0d7));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Sets the filled amount, clamped to 0..maxValue.
     */
    public void setCurrentValue(float currentValue) {
        // Uses the maxValue set at this moment; with max 100, 150 becomes 100 and -5 becomes 0.
        this.currentValue = Math.max(0, Math.min(maxValue, currentValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        // Skips the fill at zero progress or when maxValue is not positive, which also avoids a
        // division by zero.
        if (maxValue > 0 && currentValue > 0) {
            // Width 400, current 30, max 100 puts the end at x = 120; the track rect is reused
            // with only right changed.
            rect.right = getWidth() * currentValue / maxValue;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
