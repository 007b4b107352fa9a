// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mFitBars;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /**
     * The flag is stored but never read, and xPadding always widens the x range by half a bar
     * width. MPAndroidChart widens the range so that the outer bars show whole only when fit bars
     * is turned on.
     */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected float xPadding() {
        return mData == null ? 0.5f : Math.max(0.5f, mData.getBarWidth() / 2f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = mTransformer.pixelX(e.getX() - half);
                float r = mTransformer.pixelX(e.getX() + half);
                if (mDrawBarShadow) {
                    mPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(l, mViewPortHandler.contentTop(), r, mViewPortHandler.contentBottom(), mPaint);
                }
                float top = mTransformer.pixelY(Math.max(0f, e.getY()));
                float bottom = mTransformer.pixelY(Math.min(0f, e.getY()));
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(l, top, r, bottom, mPaint);
                if (mHighlighted != null && mHighlighted.getDataSetIndex() == d && mHighlighted.getX() == e.getX()) {
                    mPaint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
                    canvas.drawRect(l, top, r, bottom, mPaint);
                }
                drawValue(canvas, set, d, e, (l + r) / 2f, top);
            }
        }
    }
}
