/*
 * Draws a horizontal divider under each visible row of a RecyclerView except the last, inset by
 * the left and right paddings given at construction. The drawable comes from the theme's
 * listDivider attribute unless setDrawable replaces it. With no drawable, nothing is drawn and no
 * space is reserved. getItemOffsets reserves the divider's intrinsic height below rows, and onDraw
 * paints into that space.
 */
package com.meldenix.cloud.ui.starry.meeting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MemberListDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "DividerItem";
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;
    private int paddingLeft = 0;
    private int paddingRight = 0;

    public MemberListDecoration(Context context, int paddingLeft,int paddingRight) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        // Reads the theme's listDivider drawable from a typed array that is recycled right after.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        if (mDivider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    public Drawable getDrawable() {
        return mDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // When the list clips to its padding, dividers span only the padded area and drawing is
        // clipped to it; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int itemPaddingLeft = left + paddingLeft;
        final int itemPaddingRight = right - paddingRight;
        // Paddings wider than the list leave no room, so nothing is drawn; the canvas is restored
        // first to balance the earlier save.
        if (itemPaddingRight < itemPaddingLeft) {
            Log.d(TAG, "分割线的边距设置过大,导致无法绘制分割线");
            canvas.restore();
            return;
        }
        final int childCount = parent.getChildCount();
        // Stops one short of the child count so no divider is drawn below the last visible child;
        // each divider's bottom follows the child's decorated bottom plus its translation, so it
        // moves with item animations.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(itemPaddingLeft, top, itemPaddingRight, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    private final Rect mBounds = new Rect();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Reserves space only when the view's adapter position differs from the visible child
        // count minus one.
        if (parent.getChildAdapterPosition(view) != parent.getChildCount() - 1) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
