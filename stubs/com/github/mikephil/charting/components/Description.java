// Stands in for MPAndroidChart v3 (com.github.mikephil.charting), which Maven Central does not serve.
// The description text's settings (the stand-in charts draw none).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
