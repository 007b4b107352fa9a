// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// Draws line data sets (line, optional fill, circles, values and the highlight lines) for LineChart and CombinedChart.
package com.github.mikephil.charting.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each non-empty line data set as a straight or horizontal-bezier path, then its optional
 * fill, circles, values and highlight lines, using the chart's shared paint and pixel transform.
 * Unlike the library's renderer, the fill closes down to the content bottom rather than the fill
 * formatter's line and uses a fixed alpha of 85 rather than the set's fill alpha, and the circle
 * hole is always half the circle radius.
 */
final class LineDrawer {
    private LineDrawer() {
    }

    static void draw(BarLineChartBase<?> chart, Canvas canvas, List<ILineDataSet> sets) {
        Paint paint = chart.mPaint;
        for (int d = 0; d < sets.size(); d++) {
            ILineDataSet set = sets.get(d);
            if (set.getEntryCount() == 0) continue;
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = chart.mTransformer.pixelX(e.getX());
                float y = chart.mTransformer.pixelY(e.getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (line != null && line.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + x) / 2f;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(prevX, chart.mViewPortHandler.contentBottom());
                fill.lineTo(chart.mTransformer.pixelX(set.getEntryForIndex(0).getX()), chart.mViewPortHandler.contentBottom());
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(line != null ? line.getLineWidth() : 2f);
            canvas.drawPath(path, paint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = chart.mTransformer.pixelX(e.getX());
                float y = chart.mTransformer.pixelY(e.getY());
                if (line != null && line.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(line.getCircleColor());
                    canvas.drawCircle(x, y, line.getCircleRadius(), paint);
                    if (line.isDrawCircleHoleEnabled()) {
                        paint.setColor(line.getCircleHoleColor());
                        canvas.drawCircle(x, y, line.getCircleRadius() / 2f, paint);
                    }
                }
                chart.drawValue(canvas, set, d, e, x, y);
                if (line != null && chart.mHighlighted != null && chart.mHighlighted.getDataSetIndex() == d
                        && chart.mHighlighted.getX() == e.getX()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(line.getHighLightColor());
                    paint.setStrokeWidth(line.getHighlightLineWidth());
                    if (line.isVerticalHighlightIndicatorEnabled()) {
                        canvas.drawLine(x, chart.mViewPortHandler.contentTop(), x, chart.mViewPortHandler.contentBottom(), paint);
                    }
                    if (line.isHorizontalHighlightIndicatorEnabled()) {
                        canvas.drawLine(chart.mViewPortHandler.contentLeft(), y, chart.mViewPortHandler.contentRight(), y, paint);
                    }
                }
            }
        }
    }
}
