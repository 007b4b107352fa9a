/*
 * Collects every descendant view that has an id, walking the hierarchy breadth-first with a queue
 * instead of recursion. The root itself is never included, and a null or non-group root gives an
 * empty list.
 */
package com.meldenix.cloud.ui.component.stickydecoration.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 获取view
 */
public class ViewUtil {
    /**
     * 查找itemView中的所有带id的Widget
     */
    public static List<View> getChildViewWithId(View itemView) {
        List<View> alViews = new ArrayList<>();
        if (itemView == null) {
            return alViews;
        }
        if (itemView instanceof ViewGroup) {
            ViewGroup itemViewG = (ViewGroup) itemView;
            // Queue of groups still to scan; child groups are appended so they are visited after
            // the current level.
            LinkedList<ViewGroup> vg = new LinkedList<>();
            vg.add(itemViewG);
            while (!vg.isEmpty()) {
                ViewGroup g = vg.removeFirst();
                for (int i = 0; i < g.getChildCount(); i++) {
                    if (g.getChildAt(i) instanceof ViewGroup) {
                        vg.addLast((ViewGroup) g.getChildAt(i));
                    }
                    // A group with an id is both added here and queued, so nested groups and their
                    // children appear in the result.
                    if (g.getChildAt(i).getId() != View.NO_ID) {
                        alViews.add(g.getChildAt(i));
                    }
                }
            }
        }
        return alViews;
    }
}
