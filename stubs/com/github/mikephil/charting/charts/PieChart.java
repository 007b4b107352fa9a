// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// Draws the slices of its data set around the centre, from the rotation angle, with an optional hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws the first data set's slices from the rotation angle, each sweeping its share of the summed
 * absolute values, with optional value texts and hole. Unlike the library's PieChart, it draws no
 * centre text, entry labels, transparent circle or rounded slices and does not rotate on touch, so
 * those setters only store their flags.
 */
public class PieChart extends Chart<PieData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mUsePercentValues;
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawRoundedSlices;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Radius of the hole in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        mDrawRoundedSlices = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float w = getWidth() - mExtraLeftOffset - mExtraRightOffset;
        float h = getHeight() - mExtraTopOffset - mExtraBottomOffset;
        float radius = Math.max(0f, Math.min(w, h) / 2f);
        float cx = mExtraLeftOffset + w / 2f;
        float cy = mExtraTopOffset + h / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        if (total <= 0f) return;
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            if (set.isDrawValuesEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = radius * (mDrawHole ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.6f);
                float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler)
                        : String.valueOf(value);
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(set.getValueTextSize());
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)), textPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
    }
}
