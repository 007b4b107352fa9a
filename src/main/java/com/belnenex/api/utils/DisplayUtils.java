/*
 * Converts dp to whole pixels by scaling with the display density and rounding to the nearest
 * pixel.
 */
package com.belnenex.api.utils;

import android.content.Context;

/**
 * Density-independent pixels to pixels.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds instead of truncating: 5dp at density 1.5 is 7.5 and becomes 8, not
        // 7.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
