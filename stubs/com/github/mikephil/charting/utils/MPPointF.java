// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// A point; as a label anchor, (0.5, 0) means centred horizontally below the given position.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
