/*
 * Builds a three-option segmented control in code: three labelled TextViews in a horizontal row
 * over a wider background TextView, with exactly one segment selected at a time. initView creates,
 * styles and stacks the views and wires one click handler per segment. A tap on an unselected
 * segment is accepted only if at least one second has passed since the last accepted tap; an
 * accepted tap moves the selection and reports the view with its index 0 to 2 to the registered
 * listener. setSelect changes the selection directly, with neither the time check nor a callback.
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

import java.util.Calendar;

public class SegmentViewSitting extends LinearLayout {

    /**
     * Clickable segments in display order: leftTextView (0), centerTextView (1), rightTextView
     * (2).
     */
    private TextView leftTextView;
    private TextView rightTextView;
    private TextView centerTextView;
    private TextView bgTextView;
    /**
     * Segment count; the background and the row are this many segment widths wide.
     */
    private final int SEGMENUCOUNT = 3;

    /**
     * Tap callback; position is 0 for left, 1 for center, 2 for right.
     */
    public interface onSegmentViewClickListener {
        public void onSegmentViewClick(View view, int position);
    }

    public interface OnSegmentControlClickListener {

        public void onSegmentControlClick(int position);
    }


    public SegmentViewSitting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SegmentViewSitting(Context context) {
        super(context);
        initView();
    }

    /**
     * Null until setOnSegmentViewClickListener is called; taps then only change the selection.
     */
    private onSegmentViewClickListener segmentListener;

    private void initView() {
        leftTextView = new TextView(getContext());
        rightTextView = new TextView(getContext());
        centerTextView = new TextView(getContext());
        bgTextView = new TextView(getContext());
        // Each segment is one fifth of the screen width, so the strip spans three fifths: on a
        // 1080 px screen width is 216 and the strip 648 px. Without a WindowManager each segment
        // is 260 px.
        int width = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels / 5;
        } else {
            width = 260;
        }
        leftTextView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        rightTextView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        centerTextView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bgTextView.setLayoutParams(new LinearLayout.LayoutParams(width * SEGMENUCOUNT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        leftTextView.setText(R.string.segment_day);
        centerTextView.setText(R.string.segment_week);
        rightTextView.setText(R.string.segment_month);
        // The background gets its own text from segment_all, which none of the three segments
        // uses.
        bgTextView.setText(R.string.segment_all);
        // The selector ties segment text color to the selected state set by the handlers and
        // setSelect.
        ColorStateList textcolor = getResources().getColorStateList(R.drawable.segment_sitting_text_color_selector);
        leftTextView.setTextColor(textcolor);
        centerTextView.setTextColor(textcolor);
        rightTextView.setTextColor(textcolor);
        leftTextView.setGravity(Gravity.CENTER);
        centerTextView.setGravity(Gravity.CENTER);
        rightTextView.setGravity(Gravity.CENTER);
        bgTextView.setGravity(Gravity.CENTER);
        leftTextView.setPadding(15, 4, 15, 5);
        centerTextView.setPadding(15, 4, 15, 5);
        rightTextView.setPadding(15, 4, 15, 5);
        bgTextView.setPadding(15, 4, 15, 5);
        setSegmentTextSize(16);
        leftTextView.setBackgroundResource(R.drawable.segment_sitting_left_background);
        centerTextView.setBackgroundResource(R.drawable.segment_sitting_center_background);
        rightTextView.setBackgroundResource(R.drawable.segment_sitting_right_background);
        bgTextView.setBackgroundResource(R.drawable.segment_sitting_bg_background);
        bgTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Left starts selected, matching index 0.
        leftTextView.setSelected(true);
        LinearLayout childLayout = new LinearLayout(getContext());
        childLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams ps = new LayoutParams(width * SEGMENUCOUNT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ps.gravity = Gravity.CENTER;
        childLayout.setLayoutParams(ps);
        childLayout.setPadding(2, 2, 2, 2);
        childLayout.addView(leftTextView);
        childLayout.addView(centerTextView);
        childLayout.addView(rightTextView);
        // Both children of the RelativeLayout sit at its top-left with no rules; the row is added
        // last so it draws over the background.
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
        leftTextView
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The selected check comes before the time check, so taps on the current
                        // segment neither notify nor reset lastTime.
                        if (leftTextView.isSelected())
                            return;
                        // ignore clicks within one second of the last accepted one
                        long now = Calendar.getInstance().getTimeInMillis();
                        // With lastTime starting at 0 the first tap always passes; a tap 600 ms
                        // after an accepted one gives 600 < 1000 and is dropped, while one 1200 ms
                        // after passes.
                        if (now - lastTime < 1000){
                            return;
                        }
                        // lastTime changes only when a tap is accepted, so dropped taps don't
                        // extend the wait.
                        lastTime = now;
                        leftTextView.setSelected(true);
                        centerTextView.setSelected(false);
                        rightTextView.setSelected(false);
                        if (null != segmentListener)
                            segmentListener.onSegmentViewClick(leftTextView,
                                    0);
                    }
                });
        centerTextView
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (centerTextView.isSelected())
                            return;
                        // Shares lastTime with the other two handlers, so the one-second gap
                        // applies across all segments, not per segment.
                        long now = Calendar.getInstance().getTimeInMillis();
                        if (now - lastTime < 1000){
                            return;
                        }
                        lastTime = now;
                        leftTextView.setSelected(false);
                        centerTextView.setSelected(true);
                        rightTextView.setSelected(false);
                        if (null != segmentListener)
                            segmentListener.onSegmentViewClick(centerTextView,
                                    1);
                    }
                });
        rightTextView
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (rightTextView.isSelected())
                            return;
                        long now = Calendar.getInstance().getTimeInMillis();
                        if (now - lastTime < 1000){
                            return;
                        }
                        lastTime = now;
                        rightTextView.setSelected(true);
                        centerTextView.setSelected(false);
                        leftTextView.setSelected(false);
                        if (null != segmentListener)
                            segmentListener.onSegmentViewClick(rightTextView,
                                    2);
                    }
                });
    }

    /**
     * Sets the three segment labels to size sp; the background label keeps 17 sp.
     */
    private void setSegmentTextSize(int size) {
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Moves the selection without calling the listener or touching lastTime, so it is never
     * throttled; 0 and 1 pick left and center, and any other value picks right.
     */
    public void setSelect(int position) {
        if (position == 0) {
            leftTextView.setSelected(true);
            centerTextView.setSelected(false);
            rightTextView.setSelected(false);
        } else if (position == 1) {
            leftTextView.setSelected(false);
            centerTextView.setSelected(true);
            rightTextView.setSelected(false);
        } else {
            leftTextView.setSelected(false);
            centerTextView.setSelected(false);
            rightTextView.setSelected(true);
        }
    }

    /**
     * Only positions 0 and 1 are handled; any other position changes nothing.
     */
    public void setSegmentText(CharSequence text, int position) {
        if (position == 0)
            leftTextView.setText(text);
        if (position == 1)
            rightTextView.setText(text);
    }

    /**
     * Replaces any earlier listener; null turns callbacks off.
     */
    public void setOnSegmentViewClickListener(onSegmentViewClickListener listener) {
        segmentListener = listener;
    }

    /**
     * Time in milliseconds of the last accepted tap, read from Calendar's wall clock; 0 means no
     * tap yet.
     */
    private long lastTime = 0;
}
