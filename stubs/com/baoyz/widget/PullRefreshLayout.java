// Stands in for baoyz PullRefreshLayout (com.baoyz.widget), which Maven Central does not serve.
// Holds one content view; pulling it down from its top far enough and releasing starts a refresh and calls
// the listener. The RefreshDrawable is drawn in the gap above the content and runs while refreshing;
// setRefreshing(false) ends it.
package com.baoyz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class PullRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private RefreshDrawable refreshDrawable;
    private boolean refreshing;
    private final int touchSlop;
    private final int totalDragDistance;
    private float downY;
    private boolean dragging;
    private int offset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        totalDragDistance = Math.round(64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshDrawable(RefreshDrawable drawable) {
        if (refreshDrawable != null) refreshDrawable.setCallback(null);
        refreshDrawable = drawable;
        if (drawable != null) drawable.setCallback(this);
        invalidate();
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) {
            moveContent(totalDragDistance);
            if (refreshDrawable != null) {
                refreshDrawable.setPercent(1f);
                refreshDrawable.start();
            }
        } else {
            if (refreshDrawable != null) refreshDrawable.stop();
            moveContent(0);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(int to) {
        offset = to;
        View content = content();
        if (content != null) content.setTranslationY(to);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) content.layout(0, 0, r - l, b - t);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == refreshDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshDrawable != null && offset > 0) {
            refreshDrawable.setBounds(0, 0, getWidth(), offset);
            refreshDrawable.draw(canvas);
        }
    }

    private void startDragIfAllowed(float y) {
        View content = content();
        if (isEnabled() && !refreshing && content != null && y - downY > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfAllowed(ev.getY());
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfAllowed(ev.getY());
                if (!dragging) return true;
                int pulled = Math.max(0, Math.round((ev.getY() - downY) * 0.5f));
                if (refreshDrawable != null) refreshDrawable.setPercent(Math.min(1f, pulled / (float) totalDragDistance));
                moveContent(Math.min(pulled, totalDragDistance * 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= totalDragDistance) {
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh();
                } else {
                    moveContent(0);
                }
                return true;
            default:
                return true;
        }
    }
}
