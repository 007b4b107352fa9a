// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private boolean mDrawIcons = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }
}
