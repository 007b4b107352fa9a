// Stands in for BackgroundLibrary (com.noober.background), which Maven Central does not serve.
// A ConstraintLayout whose background the library would build from bl_ attributes; the app sets none, so it is a plain ConstraintLayout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
