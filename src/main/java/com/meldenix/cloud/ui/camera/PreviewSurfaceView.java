/*
 * Surface for the camera preview that turns a tap into a focus request. Once setListener supplies
 * a CameraPreview, each ACTION_DOWN builds a 20 dp square around the touch and converts it to
 * camera area coordinates. The square is shown in white on the FocusView if one was set, and both
 * rectangles go to CameraPreview.doTouchFocus.
 */
package com.meldenix.cloud.ui.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.blankj.utilcode.util.ScreenUtils;

public class PreviewSurfaceView extends SurfaceView{

    private CameraPreview camPreview;
    private Handler             handler = new Handler();
    private Rect                touchRect;
    //是否已设置FocusView
    private boolean isDraw = false;
    private boolean isTouchFocus = false;
    private FocusView           focusView;

    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewSurfaceView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Uses the sizes offered by the parent whatever the measure mode.
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchFocus){
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            // Half-side of 20 dp in pixels, so at density 3 the square is 120 px wide.
            float touchMajor = ScreenUtils.getScreenDensity() * 20;
            touchRect = new Rect((int) (x - touchMajor), (int) (y - touchMajor), (int) (x + touchMajor), (int) (y + touchMajor));
            // Maps view pixels to -1000..1000. On a 1080 x 1440 view, a tap at (540, 720) at
            // density 3 gives touchRect 480, 660, 600, 780 and targetRect -112, -84, 111, 83.
            Rect targetRect = new Rect(touchRect.left * 2000 / this.getWidth() - 1000, touchRect.top * 2000 / this.getHeight() - 1000, touchRect.right * 2000 / this.getWidth() - 1000, touchRect.bottom * 2000 / this.getHeight() - 1000);
            if (isDraw){
                focusView.show(touchRect, 0xEEFFFFFF);
            }
            camPreview.doTouchFocus(targetRect, focusView, touchRect);
        }

        // Returning false on ACTION_DOWN means this view gets no further events from the same
        // gesture, so only the initial touch is handled.
        return false;
    }

    public void hideFocusView() {
        // The 500 ms delay keeps the result frame on screen before it is hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                focusView.hide();
            }
        }, 500);
    }

    public void setListener(CameraPreview camPreview) {
        this.camPreview = camPreview;
        isTouchFocus = true;
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
        isDraw = true;
    }


    public @interface FocusColor {

    }

    /**
     * 对焦框为白色
     */
    public static final int FOCUS_WHITE = 0;
    /**
     * 对焦框为绿色
     */
    public static final int FOCUS_GREEN = 1;
    /**
     * 对焦框为红色
     */
    public static final int FOCUS_RED   = 2;

    /**
     * 自动对焦回调类
     */
    private class CustomAutoFocusCallback implements Camera.AutoFocusCallback {

        private Rect rect;

        public CustomAutoFocusCallback(Rect rect) {
            this.rect = rect;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Full alpha on success and alpha 0x73 on failure, with hiding scheduled in both
            // cases.
            if (success) {
                focusView.show(rect, 0xFF29B0D7);
                camera.cancelAutoFocus();
            } else {
                focusView.show(rect, 0x7329B0D7);
            }
            hideFocusView();
        }
    }

}
