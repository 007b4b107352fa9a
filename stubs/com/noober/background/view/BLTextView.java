// Stands in for BackgroundLibrary (com.noober.background), which Maven Central does not serve.
// A TextView whose background the library would build from bl_ attributes; the app sets none, so it is a plain TextView.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
