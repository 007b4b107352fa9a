// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// Charts with x and y axes: computes the visible window (visible x range, horizontal zoom, drag offset),
// draws grid, axes, limit lines and labels, and handles drag and tap, telling the gesture and selection listeners.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoom;
    protected boolean mDrawGridBackground;
    protected int mGridBackgroundColor = 0xFFF0F0F0;
    protected boolean mDrawBorders;
    protected int mMaxVisibleValueCount = 100;
    protected float mVisibleXRangeMinimum;
    protected float mVisibleXRangeMaximum;
    /** Lowest x of the visible window; NaN until first drawn or moved. */
    protected float mViewLeftX = Float.NaN;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The axis argument is ignored and the single transformer, set up from the left axis range, is
     * returned; MPAndroidChart keeps a separate transformer for each y axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * These flags and the pinch-zoom flag are stored but never read. This stub has no pinch or
     * double-tap zoom, which MPAndroidChart provides and controls with these flags.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    /** At least minXRange and at most maxXRange x units are visible at once. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so that xValue is the lowest visible x. */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    /** Scrolls so that xValue is in the middle of the visible window. */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // Only the x value is used; yValue and axis are ignored, while MPAndroidChart also centers
        // the view vertically on yValue.
        mViewLeftX = xValue - visibleRange() / 2f;
        invalidate();
    }

    public float getLowestVisibleX() {
        return Math.max(xMin(), viewLeft());
    }

    public float getHighestVisibleX() {
        return Math.min(xMax(), viewLeft() + visibleRange());
    }

    /** Half a slot is added on each side of bar charts so the outer bars show whole. */
    protected float xPadding() {
        return 0f;
    }

    protected float xMin() {
        if (mXAxis.isAxisMinCustom()) return mXAxis.getAxisMinimum();
        return (mData == null ? 0f : mData.getXMin()) - xPadding();
    }

    protected float xMax() {
        if (mXAxis.isAxisMaxCustom()) return mXAxis.getAxisMaximum();
        return (mData == null ? 0f : mData.getXMax()) + xPadding();
    }

    protected float visibleRange() {
        float dataRange = Math.max(xMax() - xMin(), 1e-3f);
        float range = dataRange / mViewPortHandler.getScaleX();
        if (mVisibleXRangeMaximum > 0f) range = Math.min(range, mVisibleXRangeMaximum);
        if (mVisibleXRangeMinimum > 0f) range = Math.max(range, mVisibleXRangeMinimum);
        return Math.min(range, dataRange);
    }

    protected float viewLeft() {
        float left = Float.isNaN(mViewLeftX) ? xMin() : mViewLeftX;
        return Math.max(xMin(), Math.min(left, xMax() - visibleRange()));
    }

    protected float yMin() {
        // The y range comes from the left axis alone, so a custom minimum or maximum set on the
        // right axis has no effect; MPAndroidChart scales each axis on its own.
        if (mAxisLeft.isAxisMinCustom()) return mAxisLeft.getAxisMinimum();
        return Math.min(0f, mData == null ? 0f : mData.getYMin());
    }

    protected float yMax() {
        if (mAxisLeft.isAxisMaxCustom()) return mAxisLeft.getAxisMaximum();
        float max = mData == null ? 0f : mData.getYMax();
        float min = yMin();
        return max <= min ? min + 1f : max + (max - min) * 0.1f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mTextPaint.setTextSize(mAxisLeft.getTextSize());
        float left = mExtraLeftOffset + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                ? mTextPaint.measureText(mAxisLeft.getFormattedLabel(yMax())) + mAxisLeft.getXOffset() * 2 : 0f);
        float right = getWidth() - mExtraRightOffset - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()
                ? mTextPaint.measureText(mAxisRight.getFormattedLabel(yMax())) + mAxisRight.getXOffset() * 2 : 0f);
        float xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * 2 + mXAxis.getYOffset() + 5 : 0f;
        float top = mExtraTopOffset + Utils.convertDpToPixel(5f);
        float bottom = getHeight() - mExtraBottomOffset - xLabels;
        mViewPortHandler.setContentRect(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
        float range = visibleRange();
        float lowX = viewLeft();
        float yMin = yMin();
        float yMax = yMax();
        mTransformer.prepare(lowX, range, yMin, yMax - yMin);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        drawYAxis(canvas, yMin, yMax);
        drawXGridAndLine(canvas, lowX, lowX + range);

        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restore();

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        canvas.save();
        canvas.clipRect(left - mXAxis.getTextSize() * 3, 0, right + mXAxis.getTextSize() * 3, getHeight());
        mXAxisRenderer.renderAxisLabels(canvas, lowX, lowX + range);
        canvas.restore();
    }

    /**
     * Only the left axis is drawn. The right axis gets room for its labels in drawChart but no
     * labels, grid or line, unlike MPAndroidChart, which draws both axes.
     */
    private void drawYAxis(Canvas canvas, float yMin, float yMax) {
        int count = mAxisLeft.getLabelCount();
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            float v = yMin + i * (yMax - yMin) / (count - 1);
            float py = mTransformer.pixelY(v);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                mPaint.setStrokeWidth(mAxisLeft.getGridLineWidth());
                mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
                canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mPaint);
                mPaint.setPathEffect(null);
            }
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
                mTextPaint.setColor(mAxisLeft.getTextColor());
                mTextPaint.setTextSize(mAxisLeft.getTextSize());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getFormattedLabel(v), mViewPortHandler.contentLeft() - mAxisLeft.getXOffset(),
                        py + mAxisLeft.getTextSize() / 3f, mTextPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            mPaint.setStrokeWidth(1f);
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mPaint);
        }
        if (mAxisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            mPaint.setColor(mAxisLeft.getGridColor());
            mPaint.setStrokeWidth(1f);
            float py = mTransformer.pixelY(0f);
            canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mPaint);
        }
        // Limit lines are drawn without their label text, which MPAndroidChart draws beside the
        // line.
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth());
            mPaint.setPathEffect(l.getDashPathEffect());
            float py = mTransformer.pixelY(l.getLimit());
            canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mPaint);
            mPaint.setPathEffect(null);
        }
    }

    private void drawXGridAndLine(Canvas canvas, float lowX, float highX) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v = (float) Math.ceil(lowX / step) * step; v <= highX; v += step) {
                float px = mTransformer.pixelX(v);
                canvas.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(1f);
            float py = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
            canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mPaint);
        }
    }

    /** Draws the data sets inside the content area (clipped to it). */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value text of entry e of set at (x, y) if the set and the visible count allow it. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled() || mData.getEntryCount() > mMaxVisibleValueCount) return;
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler)
                : mAxisLeft.getFormattedLabel(e.getY());
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(set.getValueTextSize());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - Utils.convertDpToPixel(4f), mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        // Only a horizontal drag past the touch slop and a tap are handled; MPAndroidChart also
        // handles vertical drag when zoomed, fling, pinch zoom and double-tap zoom.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = event.getY();
                mLastGesture = ChartTouchListener.ChartGesture.NONE;
                if (mGestureListener != null) mGestureListener.onChartGestureStart(event, mLastGesture);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mLastGesture != ChartTouchListener.ChartGesture.DRAG && mDragEnabled
                        && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mLastGesture == ChartTouchListener.ChartGesture.DRAG) {
                    float dX = event.getX() - mLastX;
                    mLastX = event.getX();
                    mViewLeftX = viewLeft() - dX / mTransformer.pixelsPerX();
                    mViewLeftX = viewLeft();
                    invalidate();
                    if (mGestureListener != null) mGestureListener.onChartTranslate(event, dX, event.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mLastGesture != ChartTouchListener.ChartGesture.DRAG) {
                    mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    if (mGestureListener != null) mGestureListener.onChartSingleTapped(event);
                    if (mHighlightPerTapEnabled) highlightValue(highlightAt(event.getX()), true);
                    performClick();
                }
                if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, mLastGesture);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, mLastGesture);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The value nearest to a touch at pixel x, within half a slot, or null. */
    protected Highlight highlightAt(float px) {
        float x = mTransformer.valueX(px);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            // The first data set that has highlighting enabled and an entry at the rounded x wins,
            // and the touch's y is not used. MPAndroidChart instead compares distances across all
            // sets to pick the closest value.
            Entry e = set.getEntryForXValue(Math.round(x));
            if (e != null) return new Highlight(e.getX(), i, -1);
        }
        return null;
    }
}
