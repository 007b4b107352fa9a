// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// Which value of which data set is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    private final int mDataSetIndex;
    private final int mStackIndex;
    private int mDataIndex = -1;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
        mStackIndex = stackIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public void setDataIndex(int index) {
        mDataIndex = index;
    }

    public int getDataIndex() {
        return mDataIndex;
    }
}
