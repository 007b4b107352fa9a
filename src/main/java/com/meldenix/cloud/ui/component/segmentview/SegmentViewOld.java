/*
 * Builds a four-button segmented control in code, with labels 全部, 日, 周 and 月 laid out in that
 * order as TextViews inside this LinearLayout. Exactly one of the four carries the selected state
 * at a time. A tap updates all four flags and then reports the segment index to the registered
 * listener. setSelect updates the flags without calling the listener. Text colors and backgrounds
 * come from state-aware resources, so changing the selected flag alone restyles a segment.
 */
package com.meldenix.cloud.ui.component.segmentview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldenix.cloud.R;

public class SegmentViewOld extends LinearLayout {
    /**
     * Created once in initViews; child order is all, day, week, month, which matches the indices 0
     * to 3 sent to the listener and accepted by setSelect.
     */
    private TextView allSegment, monthSegment, daySegment, weekSegment;
    /**
     * Null until setOnSegmentViewClickListener is called; taps still change the selection while it
     * is null, and only the callback is skipped.
     */
    private OnSegmentViewClickListener listener;

    /**
     * Builds all four segments at once, so they exist before any setter is called.
     */
    public SegmentViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    private void initViews() {
        allSegment = new TextView(getContext());
        monthSegment = new TextView(getContext());
        daySegment = new TextView(getContext());
        weekSegment = new TextView(getContext());
        //每个分段按钮的宽度为屏幕宽度的六分之一,取不到屏幕宽度时按200计算
        int viewWidth = 200;
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            viewWidth = outMetrics.widthPixels;
        }
        // Integer division: a 1080-pixel-wide screen gives 180 pixels per segment, and the 200
        // fallback gives 33.
        int sizeWidth = viewWidth/6;
        // Equal weights of 1.0 split any remaining or missing space evenly among the four, so the
        // segments stay the same width as each other.
        allSegment.setLayoutParams(new LayoutParams(sizeWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        monthSegment.setLayoutParams(new LayoutParams(sizeWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        daySegment.setLayoutParams(new LayoutParams(sizeWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        weekSegment.setLayoutParams(new LayoutParams(sizeWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        allSegment.setText("全部");
        daySegment.setText("日");
        weekSegment.setText("周");
        monthSegment.setText("月");

        // The color list maps view states to colors, so each label's color follows its selected
        // flag with no further code.
        ColorStateList colorStateList = getResources().getColorStateList(R.drawable.segment_text_color_selector);
        allSegment.setTextColor(colorStateList);
        daySegment.setTextColor(colorStateList);
        weekSegment.setTextColor(colorStateList);
        monthSegment.setTextColor(colorStateList);

        allSegment.setGravity(Gravity.CENTER);
        daySegment.setGravity(Gravity.CENTER);
        weekSegment.setGravity(Gravity.CENTER);
        monthSegment.setGravity(Gravity.CENTER);

        // Padding is in raw pixels, unlike the text size set next, which is in dip.
        allSegment.setPadding(15, 15, 15, 15);
        daySegment.setPadding(15, 15, 15, 15);
        weekSegment.setPadding(15, 15, 15, 15);
        monthSegment.setPadding(15, 15, 15, 15);

        setSegmentTextSize(18);

        // The left, center, center and right backgrounds match the add order below, so reordering
        // the children means swapping these too.
        allSegment.setBackgroundResource(R.drawable.segment_left_background);
        daySegment.setBackgroundResource(R.drawable.segment_center_background);
        weekSegment.setBackgroundResource(R.drawable.segment_center_background);
        monthSegment.setBackgroundResource(R.drawable.segment_right_background);

        // The first segment starts selected; nothing is sent to the listener for this initial
        // state.
        allSegment.setSelected(true);

        // Clears any children supplied from the layout XML, so only the four segments remain.
        this.removeAllViews();
        this.addView(allSegment);
        this.addView(daySegment);
        this.addView(weekSegment);
        this.addView(monthSegment);

        this.invalidate();

        allSegment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the segment that is already selected returns early, so the listener
                // fires only when the selection actually changes; each handler below has the same
                // guard.
                if (allSegment.isSelected()) {
                    return;
                }
                allSegment.setSelected(true);
                daySegment.setSelected(false);
                weekSegment.setSelected(false);
                monthSegment.setSelected(false);
                if (listener != null) {
                    // Index 0 stands for all; day, week and month report 1, 2 and 3.
                    listener.onSegmentClick(allSegment, 0);
                }
            }
        });

        daySegment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daySegment.isSelected()) {
                    return;
                }
                allSegment.setSelected(false);
                daySegment.setSelected(true);
                weekSegment.setSelected(false);
                monthSegment.setSelected(false);
                if (listener != null) {
                    listener.onSegmentClick(daySegment, 1);
                }
            }
        });

        weekSegment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekSegment.isSelected()) {
                    return;
                }
                allSegment.setSelected(false);
                daySegment.setSelected(false);
                weekSegment.setSelected(true);
                monthSegment.setSelected(false);
                if (listener != null) {
                    listener.onSegmentClick(weekSegment, 2);
                }
            }
        });

        monthSegment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthSegment.isSelected()) {
                    return;
                }
                monthSegment.setSelected(true);
                daySegment.setSelected(false);
                weekSegment.setSelected(false);
                allSegment.setSelected(false);
                if (listener != null) {
                    listener.onSegmentClick(monthSegment, 3);
                }
            }
        });
    }

    /**
     * Sizes are read as dip, so 18 scales with screen density.
     */
    private void setSegmentTextSize(int textSize) {
        allSegment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        daySegment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        weekSegment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        monthSegment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * 设置选中第几个
     */
    public void setSelect(int selected) {
        // Any value other than 0, 1 or 2, for example -1 or 7, falls to the last branch and
        // selects the month segment; the listener is not called here.
        if (selected == 0) {
            allSegment.setSelected(true);
            daySegment.setSelected(false);
            weekSegment.setSelected(false);
            monthSegment.setSelected(false);
        } else if (selected == 1) {
            allSegment.setSelected(false);
            daySegment.setSelected(true);
            weekSegment.setSelected(false);
            monthSegment.setSelected(false);
        } else if (selected == 2) {
            allSegment.setSelected(false);
            daySegment.setSelected(false);
            weekSegment.setSelected(true);
            monthSegment.setSelected(false);
        } else {
            allSegment.setSelected(false);
            daySegment.setSelected(false);
            weekSegment.setSelected(false);
            monthSegment.setSelected(true);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnSegmentViewClickListener(OnSegmentViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * segment is the index, 0 to 3, of the tapped view.
     */
    public interface OnSegmentViewClickListener {
        void onSegmentClick(View view, int segment);
    }
}
