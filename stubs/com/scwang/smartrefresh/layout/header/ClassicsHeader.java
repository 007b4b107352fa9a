// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the header shown above the content while
// a refresh runs. SmartRefreshLayout shows it while refreshing and hides it a finish-duration after the end.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class ClassicsHeader extends LinearLayout {
    private int finishDuration = 500;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getChildCount() == 0) {
            addView(new ProgressBar(context));
        }
    }

    public ClassicsHeader setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    public int getFinishDuration() {
        return finishDuration;
    }
}
