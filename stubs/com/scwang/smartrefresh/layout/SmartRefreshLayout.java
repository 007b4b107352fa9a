// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not serve.
// Holds one content view (plus an optional ClassicsHeader child); a pull down at the top of the content
// refreshes, a pull up at its end (or, with auto load-more, scrolling to its end) loads more; the listeners
// are called and the finish*/reset* calls end those states, as the app's screens expect.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean loadMoreSetByUser = false;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float dragRate = 0.5f;
    private int reboundDuration = 300;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private float offset;
    private int dragging; // 0 none, 1 pulling down, -1 pulling up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    private ClassicsHeader header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) return (ClassicsHeader) getChildAt(i);
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof ClassicsHeader)) return getChildAt(i);
        }
        return null;
    }

    /** The view whose scrolling decides whether a pull refreshes or loads more: the first list or scroll view in the content. */
    private View scrollTarget() {
        View content = content();
        if (content == null) return null;
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) queue.add(g.getChildAt(i));
            }
        }
        return content;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ClassicsHeader header = header();
        if (header != null) header.setVisibility(GONE);
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !rv.canScrollVertically(1)) startLoadMore();
                }
            });
        } else if (target != null) {
            target.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY && enableAutoLoadMore && !v.canScrollVertically(1)) startLoadMore();
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxW = Math.max(maxW, child.getMeasuredWidth());
            if (!(child instanceof ClassicsHeader)) maxH = Math.max(maxH, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : maxW,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : maxH);
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        ClassicsHeader header = header();
        int top = 0;
        if (header != null && header.getVisibility() != GONE) {
            header.layout(0, 0, r - l, header.getMeasuredHeight());
            top = header.getMeasuredHeight();
        }
        if (content != null) content.layout(0, top, r - l, top + b - t);
    }

    /** Starts a pull down (at the top of the content) or up (at its end) once the finger has moved far enough. */
    private void startDragIfAllowed(float y) {
        View target = scrollTarget();
        float dy = y - downY;
        if (refreshing || loading || target == null) return;
        if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
            dragging = 1;
        } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !target.canScrollVertically(1)) {
            dragging = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) startDragIfAllowed(ev.getY());
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) startDragIfAllowed(ev.getY());
                if (dragging == 0) return true;
                offset = (ev.getY() - downY) * dragRate;
                if (dragging > 0 ? offset < 0 : offset > 0) offset = 0;
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragging;
                boolean reached = direction != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) >= triggerDistance * dragRate;
                dragging = 0;
                offset = 0;
                content.animate().translationY(0).setDuration(reboundDuration).start();
                if (reached) {
                    if (direction > 0) startRefresh();
                    else startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        if (refreshing || !enableRefresh) return;
        refreshing = true;
        ClassicsHeader header = header();
        if (header != null) header.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (loading || refreshing || !enableLoadMore || noMoreData) return;
        // No footer view is shown while loading more in this stub, whereas the library shows one
        // below the content.
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || !enableRefresh) return false;
        post(this::startRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here, so a failed refresh looks the same as a successful one,
     * while the library's header shows a failed state when it is false.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        ClassicsHeader header = header();
        if (header != null && header.getVisibility() != GONE) {
            postDelayed(() -> {
                if (!refreshing) header.setVisibility(GONE);
            }, header.getFinishDuration());
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * The success flag is ignored here; the library's footer shows a failed state when it is
     * false.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        return this;
    }

    /**
     * Only the flag changes here; the library also shows its footer's no-more-data state.
     */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (refreshing) finishRefresh();
        if (loading) finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByUser) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByUser = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /**
     * This setter and the next four ignore their flag in this stub, while the library applies each
     * one to over-scroll dragging, bouncing, nested scrolling or footer behaviour; this stub also
     * takes no part in nested scrolling.
     */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    /** Colours by resource id: the first is the header's background, the second its accent. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        ClassicsHeader header = header();
        // Only the first id is used in this stub, and only on the header; the library also applies
        // the second as the accent colour and colours the footer too.
        if (header != null && colorIds.length > 0) {
            header.setBackgroundColor(ContextCompat.getColor(getContext(), colorIds[0]));
        }
        return this;
    }
}
