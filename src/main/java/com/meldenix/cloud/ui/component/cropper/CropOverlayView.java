package com.meldenix.cloud.ui.component.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over the image: the area outside it is dimmed, and its corners, edges or
 * the whole window can be dragged. The window always stays inside the image's bounds.
 */
public class CropOverlayView extends View {

    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final RectF cropWindow = new RectF();
    private final float touchRadius;
    private final float minSize;
    private int dragMode = NONE;
    private float lastX, lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 40 * density;
        dimPaint.setColor(0xAA000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /** Sets the image's bounds in this view and resets the crop window to cover all of it. */
    public void setBounds(RectF imageBounds) {
        bounds.set(imageBounds);
        resetCropWindow();
    }

    public void resetCropWindow() {
        cropWindow.set(bounds);
        invalidate();
    }

    public RectF getCropWindowRect() {
        return new RectF(cropWindow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds.isEmpty()) {
            return;
        }
        canvas.drawRect(bounds.left, bounds.top, bounds.right, cropWindow.top, dimPaint);
        canvas.drawRect(bounds.left, cropWindow.bottom, bounds.right, bounds.bottom, dimPaint);
        canvas.drawRect(bounds.left, cropWindow.top, cropWindow.left, cropWindow.bottom, dimPaint);
        canvas.drawRect(cropWindow.right, cropWindow.top, bounds.right, cropWindow.bottom, dimPaint);
        canvas.drawRect(cropWindow, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bounds.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (dragMode != NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != NONE) {
                    drag(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }

    int hitTest(float x, float y) {
        int mode = NONE;
        boolean inY = y > cropWindow.top - touchRadius && y < cropWindow.bottom + touchRadius;
        boolean inX = x > cropWindow.left - touchRadius && x < cropWindow.right + touchRadius;
        if (inY && Math.abs(x - cropWindow.left) < touchRadius) mode |= LEFT;
        if (inY && Math.abs(x - cropWindow.right) < touchRadius) mode |= RIGHT;
        if (inX && Math.abs(y - cropWindow.top) < touchRadius) mode |= TOP;
        if (inX && Math.abs(y - cropWindow.bottom) < touchRadius) mode |= BOTTOM;
        if (mode == NONE && cropWindow.contains(x, y)) mode = MOVE;
        return mode;
    }

    void drag(float dx, float dy) {
        if (dragMode == MOVE) {
            dx = Math.max(bounds.left - cropWindow.left, Math.min(dx, bounds.right - cropWindow.right));
            dy = Math.max(bounds.top - cropWindow.top, Math.min(dy, bounds.bottom - cropWindow.bottom));
            cropWindow.offset(dx, dy);
            return;
        }
        if ((dragMode & LEFT) != 0) {
            cropWindow.left = Math.max(bounds.left, Math.min(cropWindow.left + dx, cropWindow.right - minSize));
        }
        if ((dragMode & RIGHT) != 0) {
            cropWindow.right = Math.min(bounds.right, Math.max(cropWindow.right + dx, cropWindow.left + minSize));
        }
        if ((dragMode & TOP) != 0) {
            cropWindow.top = Math.max(bounds.top, Math.min(cropWindow.top + dy, cropWindow.bottom - minSize));
        }
        if ((dragMode & BOTTOM) != 0) {
            cropWindow.bottom = Math.min(bounds.bottom, Math.max(cropWindow.bottom + dy, cropWindow.top + minSize));
        }
    }
}
