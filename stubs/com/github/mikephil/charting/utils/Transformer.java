// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// Maps chart values to pixels of the content area for the visible x range and the y range.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange <= 0f ? 1f : xRange;
        mYMin = yMin;
        mYRange = yRange <= 0f ? 1f : yRange;
    }

    public float pixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft());
    }

    public float pixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * (mViewPortHandler.contentBottom() - mViewPortHandler.contentTop());
    }

    public float valueX(float px) {
        return mXMin + (px - mViewPortHandler.contentLeft()) / (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft()) * mXRange;
    }

    /** How many pixels one x unit takes. */
    public float pixelsPerX() {
        return (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft()) / mXRange;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXRange() {
        return mXRange;
    }
}
