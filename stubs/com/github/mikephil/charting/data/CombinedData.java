// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// Data of a combined chart: its line data (the only kind the app combines).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData mLineData;

    public CombinedData() {
        super(new ArrayList<>());
    }

    public void setData(LineData data) {
        mLineData = data;
        mDataSets.clear();
        if (data != null) mDataSets.addAll(data.getDataSets());
    }

    public LineData getLineData() {
        return mLineData;
    }
}
