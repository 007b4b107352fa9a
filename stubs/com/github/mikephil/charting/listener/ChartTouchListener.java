// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// Names the gesture a touch on a chart made.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { NONE, DRAG, SINGLE_TAP }
}
