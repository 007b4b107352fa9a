// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// One value of a chart at position x.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
