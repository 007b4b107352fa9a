package com.meldenix.cloud.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.baoyz.widget.PullRefreshLayout;
import com.baoyz.widget.RefreshDrawable;
import com.meldenix.cloud.R;

/**
 * The pull-to-refresh mark of the file lists: a ring arc that grows with the pull and spins while
 * the list refreshes.
 */
public class CustomRingDrawable extends RefreshDrawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private float angle;
    private boolean running;

    public CustomRingDrawable(Context context, PullRefreshLayout layout) {
        super(context, layout);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.gray_99));
    }

    @Override
    public void setPercent(float percent) {
        this.percent = percent;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float size = Math.min(bounds.width(), bounds.height()) / 3f;
        oval.set(bounds.centerX() - size / 2, bounds.centerY() - size / 2, bounds.centerX() + size / 2, bounds.centerY() + size / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        if (running) {
            angle = (angle + 10) % 360;
            canvas.drawArc(oval, angle, 270, false, paint);
            invalidateSelf();
        } else {
            canvas.drawArc(oval, -90, 360 * Math.min(percent, 1f), false, paint);
        }
    }

    @Override
    public void start() {
        running = true;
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
