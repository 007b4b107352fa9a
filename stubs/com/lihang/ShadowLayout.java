// Stands in for ShadowLayout (com.lihang), which Maven Central does not serve: the app uses it only as a
// container whose size it sets and whose shadow it shows or hides, so it is a plain FrameLayout.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The shadow here is the view's own elevation shadow (4dp); hiding it drops the elevation.
    public void setShadowHidden(boolean isShadowHidden) {
        setElevation(isShadowHidden ? 0f : 4f * getResources().getDisplayMetrics().density);
    }
}
