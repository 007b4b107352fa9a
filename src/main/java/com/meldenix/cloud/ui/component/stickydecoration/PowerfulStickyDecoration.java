/*
 * The decoration asks PowerGroupListener for a group name per adapter position and finds a group's
 * bounds by walking neighbours until the name changes. getItemOffsets reserves groupHeight above
 * each group's first row, onDrawOver paints headers into that space and records their rectangles,
 * and a tap handler, attached on the first draw when a click listener exists, looks those
 * rectangles up. Header views come from the listener, are measured to the list width and
 * groupHeight, and are cached by first position unless caching is off; clearCache drops them so
 * new data can show.
 */
package com.meldenix.cloud.ui.component.stickydecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.ui.component.stickydecoration.listener.OnGroupClickListener;
import com.meldenix.cloud.ui.component.stickydecoration.listener.PowerGroupListener;
import com.meldenix.cloud.ui.component.stickydecoration.util.ViewUtil;

import java.util.List;

/**
 * Group headers for a RecyclerView: items with the same group name (PowerGroupListener) form a
 * group, and the group's view is drawn above its first row. The header of the group at the top
 * stays pinned until the next header pushes it up. A tap on a header reports the group's first
 * position and the id of the tapped child view (View.NO_ID for the header itself).
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private final Paint groupPaint = new Paint();
    private final Paint dividePaint = new Paint();
    /**
     * Pixels; both the reserved offset and each header view's measured height use it, and only the
     * Builder sets it.
     */
    private int groupHeight = 120;
    /**
     * When false, groupView asks the listener for a fresh view and measures it on every draw and
     * tap.
     */
    private boolean cacheEnable = true;
    private OnGroupClickListener onGroupClickListener;
    /**
     * Keyed by a group's first adapter position; entries stay until clearCache, even if the data
     * at that position changes.
     */
    private final SparseArray<View> headCache = new SparseArray<>();
    /** Header rectangles drawn in the last pass, by the group's first position. */
    private final SparseArray<Rect> drawnHeaders = new SparseArray<>();
    /**
     * Makes the gesture hook install once per decoration, on whichever RecyclerView first draws
     * it.
     */
    private boolean touchAttached;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    /** Makes every group start on a new row of the grid: a group's last item fills its row. */
    public void resetSpan(RecyclerView recyclerView, final GridLayoutManager gridLayoutManager) {
        // Read once here, so a later change of the grid's span count is not seen by the lookup.
        final int spanCount = gridLayoutManager.getSpanCount();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with 3 spans and a group at positions 10 to 14: items 10 to 13 take 1
                // span, and 14 has index 4, 4 % 3 = 1, so it takes 3 - 1 = 2 and fills the row it
                // shares with 13.
                if (!isLastInGroup(position)) {
                    return 1;
                }
                int indexInGroup = position - firstInGroup(position);
                return spanCount - indexInGroup % spanCount;
            }
        });
        // Offsets depend on the new row layout, so they are worked out again.
        recyclerView.invalidateItemDecorations();
    }

    public void clearCache() {
        headCache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no group get no header space, and views not yet bound to a position are
        // skipped.
        if (position == RecyclerView.NO_POSITION || groupListener.getGroupName(position) == null) {
            return;
        }
        // Only the group's first row gets the offset, so a grid row shares one gap; with resetSpan
        // in place and 3 spans, a group starting at 10 offsets 10, 11 and 12.
        if (position - firstInGroup(position) < spanCount(parent)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The parent is only reachable here, so the touch hook waits for the first draw.
        attachTouch(parent);
        // Rebuilt on every pass, so taps match only headers visible in the latest frame.
        drawnHeaders.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int span = spanCount(parent);
        String pinnedGroup = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String group = groupListener.getGroupName(position);
            if (group == null) {
                continue;
            }
            int first = firstInGroup(position);
            boolean firstRow = position - first < span;
            // The first grouped child on screen takes this branch and pins its group; after that
            // only a child that is the first item of its group draws a header.
            if (i == 0 || pinnedGroup == null) {
                // The top-most group: its header is pinned at the top, pushed up by the next one.
                pinnedGroup = group;
                // The bottom is at least groupHeight, so the header sticks to the top while the
                // child scrolls above it, and sits right on the child when the child's top is
                // lower.
                int bottom = Math.max(groupHeight, child.getTop());
                int nextFirst = lastInGroup(position) + 1;
                View nextFirstView = findChild(parent, nextFirst);
                if (nextFirstView != null) {
                    // Push-up: with the next group's first item on screen, the bottom is capped
                    // where that item's header starts; e.g. groupHeight 120 and next item top 200
                    // give min(120, 80) = 80, so this header is drawn from -40 to 80.
                    bottom = Math.min(bottom, nextFirstView.getTop() - groupHeight);
                }
                drawHeader(c, parent, first, left, bottom - groupHeight, right, bottom);
            } else if (firstRow && position == first) {
                // A group starting lower on screen gets its header in the gap reserved just above
                // its first item.
                drawHeader(c, parent, first, left, child.getTop() - groupHeight, right, child.getTop());
            }
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int groupPosition, int left, int top, int right, int bottom) {
        // The background is always painted, and the header view, if any, is drawn over it.
        c.drawRect(left, top, right, bottom, groupPaint);
        View header = groupView(groupPosition, right - left);
        if (header != null) {
            int save = c.save();
            // The header view is laid out at 0,0, so the canvas is moved to its rectangle and
            // restored afterwards to keep later drawing in place.
            c.translate(left, top);
            header.draw(c);
            c.restoreToCount(save);
        } else {
            // With no header view, only the background and a 1 px line along its bottom edge
            // appear.
            c.drawRect(left, bottom - 1, right, bottom, dividePaint);
        }
        drawnHeaders.put(groupPosition, new Rect(left, top, right, bottom));
    }

    private View groupView(int groupPosition, int width) {
        View view = cacheEnable ? headCache.get(groupPosition) : null;
        if (view == null) {
            view = groupListener.getGroupView(groupPosition);
            if (view == null) {
                return null;
            }
            // Measured exactly to the drawing width and groupHeight so its layout matches the
            // drawn rectangle; a cached view keeps the width it was first measured with.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, groupHeight);
            if (cacheEnable) {
                headCache.put(groupPosition, view);
            }
        }
        return view;
    }

    private void attachTouch(final RecyclerView parent) {
        if (touchAttached || onGroupClickListener == null) {
            return;
        }
        touchAttached = true;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Coordinates are in the RecyclerView's own space, the same one the recorded
                // rectangles use.
                return onHeaderTap(parent, (int) e.getX(), (int) e.getY());
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // A true result on a header tap intercepts the touch, so the item under the header
                // does not also get it.
                return detector.onTouchEvent(e);
            }
        });
    }

    /**
     * Reports the first recorded rectangle containing the point and returns true, or false when
     * the point is in no header.
     */
    boolean onHeaderTap(RecyclerView parent, int x, int y) {
        for (int i = 0; i < drawnHeaders.size(); i++) {
            Rect rect = drawnHeaders.valueAt(i);
            if (rect.contains(x, y)) {
                int groupPosition = drawnHeaders.keyAt(i);
                int id = View.NO_ID;
                View header = groupView(groupPosition, rect.width());
                if (header != null) {
                    List<View> children = ViewUtil.getChildViewWithId(header);
                    // Child bounds are compared after moving the point into the header's origin;
                    // when several children contain the point, the last in the list wins.
                    for (View child : children) {
                        if (x - rect.left >= child.getLeft() && x - rect.left < child.getRight()
                                && y - rect.top >= child.getTop() && y - rect.top < child.getBottom()) {
                            id = child.getId();
                        }
                    }
                }
                // A listener is present here, because the touch hook is attached only when one was
                // set.
                onGroupClickListener.onClick(groupPosition, id);
                return true;
            }
        }
        return false;
    }

    /**
     * Scans only attached children, so a position that is off screen gives null.
     */
    private View findChild(RecyclerView parent, int position) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == position) {
                return child;
            }
        }
        return null;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one span, so each group's first row is one item.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean sameGroup(int a, int b) {
        String ga = groupListener.getGroupName(a);
        // A null name never matches, so an item with no name forms a group of its own in these
        // walks.
        return ga != null && ga.equals(groupListener.getGroupName(b));
    }

    int firstInGroup(int position) {
        int first = position;
        // Walks back one position at a time, so a 500-item group costs up to 500 name lookups per
        // call, and onDrawOver calls this for each visible child.
        while (first > 0 && sameGroup(first - 1, position)) {
            first--;
        }
        return first;
    }

    private int lastInGroup(int position) {
        int last = position;
        // getGroupName is called with the position one past the group, and past the last item, so
        // the listener must answer there, e.g. with null.
        while (sameGroup(last + 1, position)) {
            last++;
        }
        return last;
    }

    boolean isLastInGroup(int position) {
        return !sameGroup(position + 1, position);
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        /**
         * The decoration's constructor is private, so this is the only way to make one.
         */
        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupBackground(int color) {
            decoration.groupPaint.setColor(color);
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.dividePaint.setColor(color);
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        /**
         * Returns the same instance the setters change, so setters called after build still affect
         * it.
         */
        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
