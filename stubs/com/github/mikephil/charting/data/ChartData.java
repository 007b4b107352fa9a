// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// The data sets a chart draws, with setters that apply to all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Recomputes the x and y bounds over the non-empty data sets on every call, giving 0 when none has
 * entries, whereas MPAndroidChart caches them and recomputes them only through calcMinMax or
 * notifyDataChanged.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }

    public void setValueFormatter(ValueFormatter f) {
        for (T set : mDataSets) set.setValueFormatter(f);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) m = Math.min(m, set.getXMin());
        return m == Float.MAX_VALUE ? 0f : m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) m = Math.max(m, set.getXMax());
        return m == -Float.MAX_VALUE ? 0f : m;
    }

    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) m = Math.min(m, set.getYMin());
        return m == Float.MAX_VALUE ? 0f : m;
    }

    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) m = Math.max(m, set.getYMax());
        return m == -Float.MAX_VALUE ? 0f : m;
    }
}
