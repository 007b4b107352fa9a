/*
 * Watches layout passes of the activity's content view and reports the covered height each time it
 * changes. registerSoftInputChangedListener takes a starting height from coveredHeight, then
 * compares each later measurement with the last one and calls the listener only on a difference.
 * The layout listener is stored per activity in LISTENERS so unregisterSoftInputChangedListener
 * can find it and detach it; register and unregister are meant to be paired for the same activity.
 */
package com.meldenix.cloud.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reports the soft keyboard's height as it opens and closes: the part of the window the
 * keyboard covers, measured on each layout of the content view. 0 means closed.
 */
public final class FixKeyboardUtils {

    /**
     * One layout listener per activity; registering the same activity again replaces the stored
     * entry.
     */
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private FixKeyboardUtils() {
    }

    public static void registerSoftInputChangedListener(final Activity activity, final OnSoftInputChangedListener listener) {
        final FrameLayout contentView = activity.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last value, and starting it
        // at the current height means a screen opened with the keyboard already up does not fire.
        final int[] last = {coveredHeight(activity)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = coveredHeight(activity);
                // Layout passes happen for many reasons besides the keyboard, so repeats are
                // dropped: 900 then 900 makes no call, 900 then 0 reports 0.
                if (height != last[0]) {
                    last[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        View contentView = activity.findViewById(android.R.id.content);
        // Nothing is detached when the activity was never registered or has no content view, but
        // the map entry is dropped either way.
        if (layoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /** Height of the window's root view that lies below the visible frame. */
    static int coveredHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // For example, a decor bottom of 2400 and a visible bottom of 1500 give 900; a negative
        // difference is clamped to 0.
        return Math.max(0, decorView.getBottom() - visible.bottom);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
