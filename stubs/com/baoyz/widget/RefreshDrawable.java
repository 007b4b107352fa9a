// Stands in for baoyz PullRefreshLayout's RefreshDrawable (com.baoyz.widget), which Maven Central does not serve:
// the drawable PullRefreshLayout draws above its content while it is pulled (setPercent from 0 to 1) and,
// started through Animatable, while it refreshes. Subclasses draw it.
package com.baoyz.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class RefreshDrawable extends Drawable implements Animatable {
    private final Context context;
    private final PullRefreshLayout refreshLayout;

    public RefreshDrawable(Context context, PullRefreshLayout layout) {
        this.context = context;
        this.refreshLayout = layout;
    }

    public Context getContext() {
        return context;
    }

    public PullRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /** How far the user has pulled, 0..1 (1 = far enough to refresh on release). */
    public abstract void setPercent(float percent);
}
