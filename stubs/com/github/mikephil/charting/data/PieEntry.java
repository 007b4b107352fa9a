// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// One slice's value of a pie.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
