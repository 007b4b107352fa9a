/*
 * Camera preview surface that turns each touch-down into a focus request once a CameraPreview
 * listener is set. It builds a square around the touch point in view pixels and converts it to a
 * -1000 to 1000 grid across the view. It shows the square on the FocusView if one was given, then
 * passes both rectangles to the listener.
 */
package com.meldenix.global.cloud.ui.camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

public class PreviewSurfaceView extends SurfaceView {

    private boolean enabled = false;
    private boolean hasFocusView = false;
    private Rect touchRect;

    private CameraPreview listener;
    private FocusView focusView;

    private Handler handler = new Handler();

    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewSurfaceView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the measure specs as they are, whatever their mode.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // Half the side of the square, so the square is 2 * touchMajor wide.
            float touchMajor = ScreenUtils.c() * 20;
            touchRect = new Rect((int) (x - touchMajor), (int) (y - touchMajor), (int) (x + touchMajor), (int) (y + touchMajor));
            // 映射到相机对焦区域坐标系 (-1000 ~ 1000)
            Rect targetFocusRect = new Rect(touchRect.left * 2000 /getWidth() - 1000, touchRect.top * 2000/getHeight() - 1000, touchRect.right * 2000/getWidth() - 1000, touchRect.bottom * 2000/getHeight() - 1000);
            if (hasFocusView) {
                focusView.show(touchRect, 0xEEFFFFFF);
            }
            // focusView is null here unless setFocusView was called.
            listener.onTouchFocus(targetFocusRect, focusView, touchRect);
        }
        // Returning false even on ACTION_DOWN means the rest of the gesture is not delivered to
        // this view.
        return false;
    }

    public void setListener(CameraPreview listener) {
        this.listener = listener;
        enabled = true;
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
        hasFocusView = true;
    }
}
