// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// A chart of several kinds of data; the app combines line data only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mData.getLineData() != null) LineDrawer.draw(this, canvas, mData.getLineData().getDataSets());
    }
}
