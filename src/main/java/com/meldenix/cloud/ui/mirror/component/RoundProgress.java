/*
 * Circular progress indicator: a full grey ring, a coloured arc over it running clockwise from the
 * top, and optionally a percent label in the centre. setProgress clamps the value, then either
 * applies it at once or animates to it. Each step invalidates, so onDraw repaints from the current
 * progress field.
 */
package com.meldenix.cloud.ui.mirror.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meldenix.cloud.R;

/**
 * 圆环进度: a ring filled clockwise from the top by progress out of 100, with the percentage in the
 * middle while the text is displayable.
 */
public class RoundProgress extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int progress;
    private boolean textIsDisplayable = true;
    private ValueAnimator animator;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths and text size are in dp, scaled by screen density; 8 dp is 16 px at
        // density 2.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.sitting_report_right));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(28 * density);
    }

    /**
     * Sets the progress, clamped to 0..100; with animated the ring grows from its current value.
     */
    public void setProgress(int progress, boolean animated) {
        int target = Math.max(0, Math.min(MAX, progress));
        if (animator != null) {
            // A running animation is cancelled first so it cannot keep overwriting progress after
            // the new value is set.
            animator.cancel();
        }
        if (!animated) {
            this.progress = target;
            invalidate();
            return;
        }
        // Starts from the value currently shown, which may be mid-animation, and runs for 500 ms.
        animator = ValueAnimator.ofInt(this.progress, target);
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            this.progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        this.textIsDisplayable = textIsDisplayable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the ring stays inside the view: a 200x300 view
        // with a 16 px stroke gives size 200 and oval (8, 58, 192, 242).
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (progress > 0) {
            // -90 degrees is twelve o'clock; progress 25 sweeps 90 degrees.
            canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
        }
        if (textIsDisplayable) {
            // Subtracting half of descent plus ascent centres the glyphs vertically on the oval's
            // centre instead of placing the baseline there.
            float y = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(progress + "%", oval.centerX(), y, textPaint);
        }
    }
}
