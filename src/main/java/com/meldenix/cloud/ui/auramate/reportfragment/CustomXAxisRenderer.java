/*
 * Draws MPAndroidChart X-axis labels in grey 10 dp text, using the axis typeface and splitting a
 * label at "\n" into two stacked lines. A label without a newline is drawn as a single line. Only
 * the first two parts of a split label are drawn.
 */
package com.meldenix.cloud.ui.auramate.reportfragment;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomXAxisRenderer extends XAxisRenderer {
    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
// 通过换行符 \n 分割
        String line[] = formattedLabel.split("\n");
// 获取 X 轴对象的文字大小
        float lineHeight = mXAxis.getTextSize();

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(0xFF9B9B9B);
        paint1.setTextAlign(Paint.Align.LEFT);
        paint1.setTextSize(Utils.convertDpToPixel(10f));
        paint1.setTypeface(mXAxis.getTypeface());

        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(0xFF9B9B9B);
        paint2.setTextAlign(Paint.Align.LEFT);
        paint2.setTextSize(Utils.convertDpToPixel(10f));
        paint2.setTypeface(mXAxis.getTypeface());
        if (line.length > 1) {
            float fWidth1 = Utils.calcTextWidth(mAxisLabelPaint, line[0]) / 2f;
            float fWidth2 = Utils.calcTextWidth(mAxisLabelPaint, line[1]) / 2f;
            // Half the width difference between the lines, measured with the axis label paint. For
            // example, widths of 60 and 40 px give 30 − 20 = 10, so line two is drawn at x − 10.
            float fWidth = fWidth1 - fWidth2;
            Utils.drawXAxisValue(c, line[0], x, y, paint1, anchor, angleDegrees);
            // The line drop uses the axis text size rather than the 10 dp paint size, plus a 5 px
            // gap.
            Utils.drawXAxisValue(c, line[1], x - fWidth, y + lineHeight + 5, paint2, anchor, angleDegrees);
        } else {
            Utils.drawXAxisValue(c, formattedLabel, x, y, paint1, anchor, angleDegrees);
        }

    }

}
