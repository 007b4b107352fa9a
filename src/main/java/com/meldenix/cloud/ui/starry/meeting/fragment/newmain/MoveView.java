/*
 * Makes a RelativeLayout draggable by the user. A touch that moves past the system touch slop puts
 * the view's centre under the finger with layout(). On release after a drag, the view snaps to the
 * nearer left or right edge of its parent and is held within the parent vertically. A release
 * without a drag near the start point fires the stored click listener instead. onTouchEvent
 * returns true in every path, so this view consumes the whole gesture.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class MoveView extends RelativeLayout {

    private float lastX;
    private float lastY;
    private float currX;
    private float currY;
    private float width;
    private float height;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private OnClickListener clickListener;
    /**
     * This is the scaled distance in pixels the finger must travel from the down point before move
     * events reposition the view.
     */
    private int touchSlop;

    /**
     * Set by the first move past touchSlop and cleared on up; on up it decides between snapping
     * and a click.
     */
    private boolean hasMovingLong = false;

    public MoveView(Context context) {
        this(context, null);
    }

    public MoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Seeds the centre from the layout bounds using integer division, so l=0 and r=101 give
        // 50.
        currX = (l + r) / 2;
        currY = (t + b) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handling still runs, but its return value is ignored.
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The size is captured at the start of each gesture, so dragging and snapping
                    // use the current dimensions.
                    width = getWidth();
                    height = getHeight();
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:

                    // This is measured from the down point, which moves never update. Any move
                    // that lands inside the slop box is ignored, even later in a drag.
                    if (Math.abs(lastX - event.getRawX()) < touchSlop &&
                            Math.abs(lastY - event.getRawY()) < touchSlop)
                        // 当拖动距离小于一定距离值时，移动位置不予理会
                        break;

                    hasMovingLong = true;

                    currX = event.getRawX();
                    currY = event.getRawY();
                    // Puts the view's centre at the finger's raw screen position: a
                    // 100x80 view with the finger at (300,500) gives layout(250,460,350,540).
                    left = (int) (currX - width / 2);
                    top = (int) (currY - height / 2);
                    right = (int) (currX + width / 2);
                    bottom = (int) (currY + height / 2);
                    layout(left, top, right, bottom);
                    break;
                case MotionEvent.ACTION_UP:
                    // The up position serves both as the click test point and as the starting
                    // point for the snap.
                    currX = event.getRawX();
                    currY = event.getRawY();

                    // 没有进行移动情况直接当作点击事件处理
                    if (!hasMovingLong) {
                        // 滑动或长按
                        if (Math.abs(lastX - currX) >= width / 2 ||
                                Math.abs(lastY - currY) >= height / 2) {
                            // With no long move, ending half the view's width or height away from
                            // the down point cancels the click. For a 100-pixel-wide view, the
                            // horizontal offset must stay under 50.
                            break;
                        }
                        if (clickListener != null) {
                            clickListener.onClick(this);
                            break;
                        }
                    } else {
                        // Reset before snapping so the next gesture starts as a possible click.
                        hasMovingLong = false;
                        updateViewLocation();
                        break;
                    }
                    break;
            }
        }
        return true;
    }

    private void updateViewLocation() {
        float pWidth = ((View) getParent()).getWidth();
        float pHeight = ((View) getParent()).getHeight();
        // Horizontal snap: with a parent 1080 wide and a view 100 wide, x=400 puts the centre at
        // 50 and x=700 puts it at 1030.
        if ((pWidth / 2) > currX)//左侧
            currX = width / 2;
        else//右侧
            currX = pWidth - width / 2;

        // Vertical values are only clamped. With height 80 and a parent 1920 tall, the centre
        // stays within 40 to 1880.
        if (currY < height / 2)//顶部碰撞
            currY = height / 2;
        else if (currY > pHeight - height / 2)//底部碰撞
            currY = pHeight - height / 2;
        left = (int) (currX - width / 2);
        top = (int) (currY - height / 2);
        right = (int) (currX + width / 2);
        bottom = (int) (currY + height / 2);
        layout(left, top, right, bottom);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener is kept here and not passed to the base view, so only onTouchEvent invokes
        // it.
        this.clickListener = onClickListener;
    }

    /**
     * Returns the full display width from the context's display metrics, not the parent's width.
     */
    public int screenWidth() {
        int w_screen = getContext().getResources().getDisplayMetrics().widthPixels;
        w_screen = getContext().getResources().getDisplayMetrics().widthPixels;
        return w_screen;
    }

    public int screenHeight() {
        int h_screen = getContext().getResources().getDisplayMetrics().heightPixels;
        h_screen = getContext().getResources().getDisplayMetrics().heightPixels;
        return h_screen;
    }

}
