/*
 * Shows an image that the user can pinch-zoom, double-tap zoom and drag, by drawing the normally
 * fitted image through an extra Matrix in onDraw. Touches go to a ScaleGestureDetector first, and
 * to a GestureDetector only while no pinch is in progress. Pinch, the double-tap animation and
 * drag all edit the shared mCurrentMatrix and mCurrentScale. After each change, checkBorder shifts
 * the matrix so the mapped view box leaves no gap at the edges, and it records whether the left
 * and right edges are flush; isLeftSide and isRightSide report these. Loading a new image through
 * setImageURI or setImageBitmap clears the zoom first.
 */
package com.meldenix.cloud.ui.camera.gallery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView implements IZoomView {

    private static final float ORIGINAL_SCALE = 1.0f; //初始缩放级别
    private static final float MAX_SCALE = 3.0f; //最大缩放级别
    /**
     * Applied on top of the fitted image in onDraw. Each double-tap animation frame replaces it
     * with a new Matrix object, so other references to it go stale.
     */
    private Matrix mCurrentMatrix;
    /**
     * Running product of the pinch factors: for example, 2.0 followed by a frame factor of 1.1
     * gives 2.2. Exact comparisons with 1 pick the double-tap direction.
     */
    private float mCurrentScale = ORIGINAL_SCALE;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Only ever set to the view center, so pinch zoom pivots there rather than between the
     * fingers.
     */
    private float mMidX; //缩放中心x,y
    private float mMidY;
    private OnClickListener mClickListener;
    private GestureDetector mGestureDetector;
    /**
     * Written by checkBorder, and set back to true whenever the zoom returns to 1.
     */
    private boolean mIsLeftSide = true; //图片是否紧贴左/右两侧
    private boolean mIsRightSide = true;
    private float tempX = 0;
    private float tempY = 0;
    /**
     * Points at the matrix in use when the zoom-in double tap began. The animation swaps in scaled
     * copies, which leaves this object as the pre-zoom transform that zoom-out scales from.
     */
    private Matrix tempMatrix;
    private boolean isMove = false;

    public ZoomImageView(Context context) {
        super(context);
        init();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        mCurrentMatrix = new Matrix();

        //缩放手势监听
        ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                mCurrentScale *= scaleFactor;
                if (mMidX == 0) {
                    mMidX = getWidth() / 2.0f;
                }
                if (mMidY == 0) {
                    mMidY = getHeight() / 2.0f;
                }
                mCurrentMatrix.postScale(scaleFactor, scaleFactor, mMidX, mMidY);
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                // Below 1, the zoom snaps back to identity. Above 3, one more post-scale by
                // MAX_SCALE / mCurrentScale lands exactly on 3: from 4.5, step is 0.667, and 4.5 ×
                // 0.667 = 3.
                if (mCurrentScale < ORIGINAL_SCALE) {
                    reset();
                } else if (mCurrentScale > MAX_SCALE) {
                    float step = MAX_SCALE / mCurrentScale;
                    mCurrentScale = MAX_SCALE;
                    mCurrentMatrix.postScale(step, step, mMidX, mMidY);
                    invalidate();
                }
                checkBorder();
            }
        };
        mScaleDetector = new ScaleGestureDetector(getContext(), simpleOnScaleGestureListener);

        //点击手势监听
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also counts as a click.
                if (mClickListener != null) {
                    mClickListener.onClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                //双击缩放事件
                float x = e.getX();
                float y = e.getY();
                if (mCurrentScale == ORIGINAL_SCALE) {
                    tempX = x;
                    tempY = y;
                    float scaleTo = mCurrentScale;
                    tempMatrix = mCurrentMatrix;
                    setScaleAnimation(false, mCurrentMatrix, x, y);
                    if (mMidX == 0) {
                        mMidX = getWidth() / 2.0f;
                    }
                    if (mMidY == 0) {
                        mMidY = getHeight() / 2.0f;
                    }
                } else {
                    float scaleTo = mCurrentScale;
                    if (mMidX == 0) {
                        mMidX = getWidth() / 2.0f;
                    }
                    if (mMidY == 0) {
                        mMidY = getHeight() / 2.0f;
                    }
                    // After a drag, the new tap point is the pivot; otherwise the stored zoom-in
                    // point is reused, so the animation retraces the zoom-in. Each frame is
                    // tempMatrix scaled by f as f falls to 1, so the last frame equals tempMatrix.
                    if (isMove) {
                        setScaleAnimation(true, tempMatrix, x, y);
                    } else {
                        setScaleAnimation(true, tempMatrix, tempX, tempY);
                    }

                }
                checkBorder();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                //拖动事件
                isMove = true;
                // distanceX and distanceY are the previous position minus the current one, so
                // their negatives make the image follow the finger.
                mCurrentMatrix.postTranslate(-distanceX, -distanceY);
                invalidate();
                checkBorder();
                return false;
            }
        };
        mGestureDetector = new GestureDetector(getContext(), simpleOnGestureListener);
    }

    /**
     * Animates the scale over 300 ms: from 1 to 3, or, when isReset is true, from the current
     * scale to 1. Each frame rebuilds mCurrentMatrix from mPrimaryMatrix, so frames do not
     * compound.
     */
    private void setScaleAnimation(boolean isReset, Matrix mPrimaryMatrix, float x, float y) {
        ValueAnimator animator;
        if (isReset) {
            animator = ValueAnimator.ofFloat(mCurrentScale, ORIGINAL_SCALE);
        } else {
            animator = ValueAnimator.ofFloat(ORIGINAL_SCALE, MAX_SCALE);
        }
        animator.addUpdateListener(animation -> {
            Matrix matrix = new Matrix(mPrimaryMatrix);
            float f = (Float) animation.getAnimatedValue();
            matrix.postScale(f, f, x, y);
            mCurrentMatrix = matrix;
            mCurrentScale = f;
            // Reaching exactly 3 on a zoom-in records which edges are flush at the new scale.
            if (!isReset && f == MAX_SCALE) {
                checkBorder();
            }
            // Restores the flags that reset() would set while keeping the matrix, which at f = 1
            // equals mPrimaryMatrix.
            if (isReset && f == ORIGINAL_SCALE) {
                mCurrentScale = ORIGINAL_SCALE;
                isMove = false;
                mIsLeftSide = true;
                mIsRightSide = true;
            }
            invalidate();
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 把外部加载的图片设置为Matrix变换前的原图
     */
    @Override
    public void setImageURI(Uri uri) {
        reset();
        super.setImageURI(uri);
    }

    /**
     * 把外部加载的图片设置为Matrix变换前的原图
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        reset();
        super.setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //必须在onDraw方法内进行
        int saveCount = canvas.save();
        canvas.concat(mCurrentMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 把Touch事件交给缩放与手势检测器处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The scale detector sees every event so it can track a second finger. During a pinch the
        // gesture detector is skipped, so finger movement is not also read as a drag.
        mScaleDetector.onTouchEvent(motionEvent);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }

    @Override
    public void reset() {
        isMove = false;
        mCurrentMatrix.reset();
        mCurrentScale = ORIGINAL_SCALE;
        mIsLeftSide = true;
        mIsRightSide = true;
        invalidate();
    }

    @Override
    public boolean isZoomToOriginalSize() {
        return mCurrentScale == ORIGINAL_SCALE;
    }

    @Override
    public void setSize(int width, int height) {
        // The view must already have layout params, as it does once added to a parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        this.setLayoutParams(layoutParams);
    }

    @Override
    public void setMargin(int left, int top) {
        // The negative right and bottom margins mirror the left and top ones. Nothing changes
        // unless the params are MarginLayoutParams.
        marginView(this, left, top, -left, -top);
    }

    public boolean isLeftSide() {
        return mIsLeftSide;
    }

    public boolean isRightSide() {
        return mIsRightSide;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Example: a 1000 px wide view zoomed to 3 about its center maps to -1000..2000. Dragged 1200
     * px right, left becomes 200, so deltaX = -200 snaps it back and mIsLeftSide turns true; with
     * right at 3200, mIsRightSide stays false.
     */
    private void checkBorder() {
        //缩放完成之后，如果小于屏幕宽高，就重新定位
        RectF rect = getDisplayRect(mCurrentMatrix);
        float deltaX = 0, deltaY = 0;
        boolean isNeedReset = false;
        if (rect.left >= 0) {
            deltaX = 0 - rect.left;
            mIsLeftSide = true;
            isNeedReset = true;
        } else {
            mIsLeftSide = false;
        }

        if (rect.top >= 0) {
            deltaY = 0 - rect.top;
            isNeedReset = true;
        }

        // When both sides are inside the view, as at scale 1, this delta replaces the left one.
        // The vertical checks work the same way but set no flags.
        if (rect.right <= getRight() - getLeft()) {
            deltaX = getRight() - getLeft() - rect.right;
            mIsRightSide = true;
            isNeedReset = true;
        } else {
            mIsRightSide = false;
        }

        if (rect.bottom <= getHeight()) {
            deltaY = getHeight() - rect.bottom;
            isNeedReset = true;
        }

        if (isNeedReset) {
            mCurrentMatrix.postTranslate(deltaX, deltaY);
            invalidate();
        }
    }

    /**
     * 设置Margin属性
     */
    private void marginView(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * 获取经Matrix变换后的显示区域，用于确认边界
     */
    private RectF getDisplayRect(Matrix matrix) {
        // Maps the view's own box, not the drawable's bounds, in the view's local coordinates.
        RectF rect = new RectF(0, 0, getRight() - getLeft(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private void showTag() {
        RectF rectF = getDisplayRect(mCurrentMatrix);
        Log.i("czur", "---------------------->(" + rectF.left + "," + rectF.top + "," + rectF.right + "," + rectF.bottom + ")", null);
        Log.i("czur", "是否最小：" + isZoomToOriginalSize() + ", 是否靠左：" + isLeftSide() + " ,是否靠右：" + isRightSide(), null);
    }

    public interface OnClickListener {
        void onClick();
    }

}
