// Stands in for BackgroundLibrary (com.noober.background), which Maven Central does not serve.
// A FrameLayout whose background the library would build from bl_ attributes; the app sets none, so it is a plain FrameLayout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
