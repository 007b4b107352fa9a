/*
 * Builds a four-option segmented control in code: four labelled TextViews sit in a horizontal row
 * over a wider background TextView, and exactly one of them is selected at a time. initView
 * creates and styles every view, stacks them in a RelativeLayout and wires one click handler per
 * segment. A tap on an unselected segment moves the selection to it and, if a listener was
 * registered, reports the tapped view with its index 0 to 3. setSelect moves the selection without
 * notifying anyone.
 */
package com.meldenix.cloud.ui.component.segmentview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldenix.cloud.R;

public class SegmentView extends LinearLayout {

    /**
     * The four clickable segments in display order: leftTextView (index 0), leftTextView2 (1),
     * leftTextView3 (2), rightTextView (3).
     */
    private TextView leftTextView;
    private TextView rightTextView;
    private TextView leftTextView2;
    private TextView leftTextView3;
    /**
     * Sits behind the segment row and spans the full strip width; it gets no click handler and no
     * text color selector.
     */
    private TextView bgTextView;
    /**
     * Number of segments; the background and the row are each this many segment widths wide.
     */
    private final int SEGMENUCOUNT = 4;

    /**
     * Callback for segment taps; position is the tapped segment's index in the row, 0 to 3.
     */
    public interface onSegmentViewClickListener {
        public void onSegmentViewClick(View view, int position);
    }

    public interface OnSegmentControlClickListener {

        public void onSegmentControlClick(int position);
    }


    /**
     * Used when the view is inflated from XML; attrs go to LinearLayout only, and the content
     * always comes from initView.
     */
    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SegmentView(Context context) {
        super(context);
        initView();
    }

    /**
     * Null until setOnSegmentViewClickListener is called; while null, taps still change the
     * selection but nobody is told.
     */
    private onSegmentViewClickListener segmentListener;

    /**
     * Both constructors call this; it replaces any existing children, so the view's content never
     * comes from XML children.
     */
    private void initView() {
        leftTextView = new TextView(getContext());
        rightTextView = new TextView(getContext());
        leftTextView2 = new TextView(getContext());
        leftTextView3 = new TextView(getContext());
        bgTextView = new TextView(getContext());
        // Each segment is one sixth of the screen width in pixels, so the strip takes two thirds
        // of it: on a 1080 px wide screen width is 180 and the strip 720 px. Without a
        // WindowManager each segment falls back to 200 px.
        int width = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels / 6;
        } else {
            width = 200;
        }
        // Each segment gets the fixed width plus weight 1, so space left over in the row is shared
        // equally.
        leftTextView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        rightTextView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        leftTextView2.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        leftTextView3.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bgTextView.setLayoutParams(new LinearLayout.LayoutParams(width * SEGMENUCOUNT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        leftTextView.setText(R.string.segment_all);
        leftTextView2.setText(R.string.segment_day);
        leftTextView3.setText(R.string.segment_week);
        rightTextView.setText(R.string.segment_month);
        // The background shows the same label as the first segment, at 19 sp against the segments'
        // 18 sp.
        bgTextView.setText(R.string.segment_all);
        // The selector makes segment text color follow each TextView's selected state, which the
        // click handlers and setSelect toggle.
        ColorStateList textcolor = getResources().getColorStateList(R.drawable.segment_text_color_selector);
        leftTextView.setTextColor(textcolor);
        leftTextView2.setTextColor(textcolor);
        leftTextView3.setTextColor(textcolor);
        rightTextView.setTextColor(textcolor);
        leftTextView.setGravity(Gravity.CENTER);
        leftTextView2.setGravity(Gravity.CENTER);
        leftTextView3.setGravity(Gravity.CENTER);
        rightTextView.setGravity(Gravity.CENTER);
        bgTextView.setGravity(Gravity.CENTER);
        leftTextView.setPadding(15, 4, 15, 5);
        leftTextView2.setPadding(15, 4, 15, 5);
        leftTextView3.setPadding(15, 4, 15, 5);
        rightTextView.setPadding(15, 4, 15, 5);
        bgTextView.setPadding(15, 4, 15, 5);
        setSegmentTextSize(18);
        // The outer segments get their own left and right drawables; the two inner ones share the
        // center drawable.
        leftTextView.setBackgroundResource(R.drawable.segment_left_background);
        leftTextView2.setBackgroundResource(R.drawable.segment_center_background);
        leftTextView3.setBackgroundResource(R.drawable.segment_center_background);
        rightTextView.setBackgroundResource(R.drawable.segment_right_background);
        bgTextView.setBackgroundResource(R.drawable.segment_bg_background);
        bgTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        // Segment 0 starts selected, so the first tap on it does nothing.
        leftTextView.setSelected(true);

        // Row holding the four segments: as wide as the background, centered, with 2 px padding on
        // each side.
        LinearLayout childLayout = new LinearLayout(getContext());
        childLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams ps = new LayoutParams(width * SEGMENUCOUNT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ps.gravity = Gravity.CENTER;
        childLayout.setLayoutParams(ps);
        childLayout.setPadding(2, 2, 2, 2);
        childLayout.addView(leftTextView);
        childLayout.addView(leftTextView2);
        childLayout.addView(leftTextView3);
        childLayout.addView(rightTextView);
        // With no layout rules both children of the RelativeLayout sit at its top-left, and
        // because picLayout is added first the segment row is drawn over the background.
        RelativeLayout mainLayout = new RelativeLayout(getContext());
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout picLayout = new LinearLayout(getContext());
        picLayout.setLayoutParams(new LayoutParams(width * SEGMENUCOUNT, LinearLayout.LayoutParams.WRAP_CONTENT));
        picLayout.addView(bgTextView);
        mainLayout.addView(picLayout);
        mainLayout.addView(childLayout);
        removeAllViews();
        addView(mainLayout);
        invalidate();
        // Each handler returns at once when its segment is already selected, so repeated taps on
        // the current segment never reach the listener.
        leftTextView
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (leftTextView.isSelected())
                            return;
                        leftTextView.setSelected(true);
                        leftTextView2.setSelected(false);
                        leftTextView3.setSelected(false);
                        rightTextView.setSelected(false);
                        if (null != segmentListener)
                            segmentListener.onSegmentViewClick(leftTextView,
                                    0);
                    }
                });
        leftTextView2
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (leftTextView2.isSelected())
                            return;
                        leftTextView.setSelected(false);
                        leftTextView2.setSelected(true);
                        leftTextView3.setSelected(false);
                        rightTextView.setSelected(false);
                        if (null != segmentListener)
                            segmentListener.onSegmentViewClick(leftTextView2,
                                    1);
                    }
                });
        leftTextView3
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (leftTextView3.isSelected())
                            return;
                        leftTextView.setSelected(false);
                        leftTextView2.setSelected(false);
                        leftTextView3.setSelected(true);
                        rightTextView.setSelected(false);
                        if (null != segmentListener)
                            segmentListener.onSegmentViewClick(leftTextView3,
                                    2);
                    }
                });
        rightTextView
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (rightTextView.isSelected())
                            return;
                        rightTextView.setSelected(true);
                        leftTextView2.setSelected(false);
                        leftTextView3.setSelected(false);
                        leftTextView.setSelected(false);
                        if (null != segmentListener)
                            segmentListener.onSegmentViewClick(rightTextView,
                                    3);
                    }
                });
    }

    /**
     * Sets all four segment labels to size sp; the background label keeps its own 19 sp.
     */
    private void setSegmentTextSize(int size) {
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        leftTextView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        leftTextView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Selects the given segment and clears the other three without calling the listener. Positions
     * 0, 1 and 2 map to their segments; any other value, including negatives or values above 3,
     * selects the last one.
     */
    public void setSelect(int position) {
        if (position == 0) {
            leftTextView.setSelected(true);
            leftTextView2.setSelected(false);
            leftTextView3.setSelected(false);
            rightTextView.setSelected(false);
        } else if (position == 1) {
            leftTextView.setSelected(false);
            leftTextView2.setSelected(true);
            leftTextView3.setSelected(false);
            rightTextView.setSelected(false);
        } else if (position == 2) {
            leftTextView.setSelected(false);
            leftTextView2.setSelected(false);
            leftTextView3.setSelected(true);
            rightTextView.setSelected(false);
        } else {
            leftTextView.setSelected(false);
            leftTextView2.setSelected(false);
            leftTextView3.setSelected(false);
            rightTextView.setSelected(true);
        }
    }

    /**
     * Only positions 0 and 1 are handled; any other position leaves every label unchanged.
     */
    public void setSegmentText(CharSequence text, int position) {
        if (position == 0)
            leftTextView.setText(text);
        if (position == 1)
            rightTextView.setText(text);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnSegmentViewClickListener(onSegmentViewClickListener listener) {
        segmentListener = listener;
    }


}
