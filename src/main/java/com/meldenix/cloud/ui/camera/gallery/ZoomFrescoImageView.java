/*
 * Adds pinch zoom, double-tap zoom and drag panning to a Fresco drawee view through one Matrix,
 * which onDraw applies to the canvas before the normal drawing. onTouchEvent feeds every event to
 * the scale detector and, when no pinch is in progress, also to the gesture detector. Their
 * callbacks change the matrix and the running scale total, and each gesture then calls
 * clampTranslation to pull the mapped bounds back against the view edges and update the edge
 * flags. Loading a new image or calling reset returns to the identity matrix at scale 1.
 */
package com.meldenix.cloud.ui.camera.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZoomFrescoImageView extends SimpleDraweeView {

    private Matrix matrix;
    /**
     * Running product of all scale factors applied to matrix, kept in step with it so the 1 to 5
     * limits can be checked without reading the matrix back.
     */
    private float scale = 1f;
    /**
     * Pivot for pinch and limit scaling; it is only ever set to the view's centre, so pinch zoom
     * scales about the centre rather than about the fingers.
     */
    private float pivotX;
    private float pivotY;
    /**
     * Whether the mapped bounds touch or sit inside the left edge, as of the last clampTranslation
     * or reset.
     */
    private boolean atLeftEdge = true;
    private boolean atRightEdge = true;

    private TapListener tapListener;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomFrescoImageView(Context context) {
        super(context);
        initGestures();
    }

    public ZoomFrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestures();
    }

    public ZoomFrescoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestures();
    }

    private void initGestures() {
        // FIT_CENTER fits the whole image inside the view, and the matrix then zooms that fitted
        // drawing.
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        matrix = new Matrix();
        ScaleGestureDetector.SimpleOnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener(){
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Applied without limits during the pinch; onScaleEnd brings the total back into
                // range.
                scale *= scaleFactor;

                if (pivotX == 0) {
                    pivotX = getWidth() / 2f;
                }

                if (pivotY == 0) {
                    pivotY = getHeight() / 2f;
                }

                // 允许超出范围
                matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                // Ending below 1 drops the matrix to identity. Ending above 5 applies the inverse
                // ratio: a total of 6.5 gets 5 / 6.5 ≈ 0.77, so the total becomes exactly 5.
                if (scale < 1f) {
                    reset();
                } else if (scale > 5f) {
                    float scaleFactor = 5f / scale;
                    scale = 5f;
                    matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
                    invalidate();
                }
                clampTranslation();
            }


        };
        scaleDetector = new ScaleGestureDetector(getContext(), scaleGestureListener);

        GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                // Exact comparison: only the untouched scale zooms in, to 5 times about the tap
                // point. Any other scale, including a pinch that ended at 2.3, resets.
                if (scale == 1f) {
                    float scaleFactor = 5f / scale;
                    scale = 5f;
                    if (pivotX == 0) {
                        pivotX = getWidth() / 2f;
                    }
                    if (pivotY == 0) {
                        pivotY = getHeight() / 2f;
                    }
                    matrix.postScale(scaleFactor, scaleFactor, x, y);
                    invalidate();
                } else {
                    reset();
                }
                clampTranslation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated to move the content with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                invalidate();
                clampTranslation();
                return false;
            }
        };
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    @Override
    public void setImageURI(Uri uri) {
        reset();
        super.setImageURI(uri);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        reset();
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the matrix confined to this view's own drawing.
        int saveCount = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Scroll and tap detection is skipped while pinching, so a two-finger gesture does not
        // also pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true claims the whole touch stream, so the later events of each gesture keep
        // arriving.
        return true;
    }

    public void reset() {
        matrix.reset();
        scale = 1f;
        atLeftEdge = true;
        atRightEdge = true;
        invalidate();
    }

    public boolean isDefaultScale() {
        return scale == 1f;
    }

    public boolean isAtLeftEdge() {
        return atLeftEdge;
    }

    public boolean isAtRightEdge() {
        return atRightEdge;
    }

    /**
     * Overload taking a TapListener, separate from View's own click listener; the listener is
     * called on confirmed single taps.
     */
    public void setOnClickListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    public interface TapListener {
        void onTap();
    }

    /**
     * Example: a 1000-wide view scaled by 2 about its centre maps to -500 to 1500. Dragging right
     * by 600 moves that to 100 to 2100, so left ≥ 0 gives transformX = -100, pulling the left edge
     * back to 0 and setting atLeftEdge. The right edge stays beyond 1000, so atRightEdge becomes
     * false.
     */
    private void clampTranslation() {
        RectF rectF = getMappedBounds(matrix);
        // 当矩阵效果后的左上角不在坐标系统左上角时
        boolean needsTransform = false;
        float transformX = 0, transformY = 0;

        if (rectF.left >= 0) {
            transformX = 0 - rectF.left;
            needsTransform = true;
            atLeftEdge = true;
        } else {
            atLeftEdge = false;
        }

        if (rectF.top >= 0) {
            transformY = 0 - rectF.top;
            needsTransform = true;
        }

        // 当矩阵效果后的右下角不在坐标系统右下角时
        if (rectF.right <= getRight() - getLeft()) {
            transformX = getRight() - getLeft() - rectF.right;
            needsTransform = true;
            atRightEdge = true;
        } else {
            atRightEdge = false;
        }

        if (rectF.bottom <= getHeight()) {
            transformY = getHeight() - rectF.bottom;
            needsTransform = true;
        }

        if (needsTransform) {
            matrix.postTranslate(transformX, transformY);
            invalidate();
        }
    }

    /**
     * 获取矩阵效果后的边界
     * @param m 矩阵
     * @return 矩阵效果后的边框
     */
    private RectF getMappedBounds(Matrix m) {
        // Maps the view's own rectangle, not the image's drawn bounds, so clamping keeps the
        // zoomed view frame covering the view.
        RectF rectF = new RectF(0, 0, getRight() - getLeft(), getBottom() - getTop());
        m.mapRect(rectF);
        return rectF;
    }
}
