/*
 * Keeps three pieces of state: percent, clamped by setPercent, sets the arc's length while the
 * list is pulled, and running with startTime drives the spin between start() and stop(). Each
 * setter calls invalidateSelf so the next draw shows the new state, and draw keeps asking for
 * frames only while running.
 */
package com.meldenix.cloud.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;

import com.baoyz.widget.PullRefreshLayout;
import com.baoyz.widget.RefreshDrawable;

/**
 * Pull-to-refresh indicator of the PDF lists: an arc that grows with the pull and spins while
 * the list refreshes.
 */
public class CustomRingDrawable extends RefreshDrawable {

    private static final long TURN_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private boolean running;
    private long startTime;

    public CustomRingDrawable(Context context, PullRefreshLayout layout) {
        super(context, layout);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF29B0D7);
    }

    @Override
    public void setPercent(float percent) {
        // Clamps to 0..1, so a pull past the end draws a full circle at most and a negative value
        // draws nothing.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidateSelf();
    }

    @Override
    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The ring's diameter is a third of the shorter side: bounds of 120x90 give a 30 px ring
        // around the centre.
        float size = Math.min(bounds.width(), bounds.height()) / 3f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (running) {
            // The angle comes from the time since start() modulo one turn: 250 ms gives 90°, and
            // 1250 ms gives 90° again.
            float angle = 360f * ((System.currentTimeMillis() - startTime) % TURN_MS) / TURN_MS;
            canvas.drawArc(oval, angle - 90, 270, false, paint);
            // Invalidating from inside draw asks for the next frame, which keeps the spin going
            // until stop() clears running.
            invalidateSelf();
        } else {
            // The idle arc starts at the top and runs clockwise, so a percent of 0.5 draws a half
            // circle.
            canvas.drawArc(oval, -90, 360 * percent, false, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
