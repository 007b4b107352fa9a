/*
 * Owns a legacy android.hardware.Camera for a preview surface. It opens and starts the camera when
 * the surface is created and releases it when the surface is destroyed. Once the preview runs, it
 * registers a SensorController whose focus event starts a metering-area auto focus at a fixed
 * point. doTouchFocus runs a focus on a given area and shows the result on a FocusView. The flags
 * isFocusing and isFocusByHand keep these requests from overlapping; each is cleared 500 ms after
 * the camera reports its result. A cached Camera.Parameters object carries settings from one focus
 * request into the next.
 */
package com.meldenix.cloud.ui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.ScreenUtils;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
class CameraPreview implements SurfaceHolder.Callback{

    private static final String TAG = "CameraPreview";

    private Camera mCamera = null;//的实例
    private int mCameraId = 0;
    private Camera.Parameters mCameraParameters;
    private Rect touchRect;
    private FocusView focusView;

    /**
     * Built with the no-argument constructor, so the delayed flag resets run on the looper of the
     * thread that created this object.
     */
    private Handler mHandler = new Handler();

    /**
     * 是否锁定对焦，锁定之后需要重置才会再进行对焦
     */
    private boolean isFocusing;

    /**
     * 是否通过手动去设置对焦的，设置之后需要重置才会再进行对焦
     */
    private boolean isFocusByHand;

    private SensorController sensorController;

    private Context context;

    private OnCameraReadyListener listener;

    /**
     * 对焦回调
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // The reset waits 500 ms after the result, so sensor-driven focus stays refused for
            // that time. unlockFocus lets the SensorController issue its next focus event.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFocusing = false;
                    sensorController.unlockFocus();
                }
            }, 500);
        }
    };

    /**
     * 手动对焦回调
     */
    private Camera.AutoFocusCallback autoFocusCallbackByHand = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Success shows the frame at full alpha 0xFF and failure at alpha 0x73 in the same
            // colour, so the two results look different.
            if (success) {
                focusView.show(touchRect, 0xFF29B0D7);
            } else {
                focusView.show(touchRect, 0x7329B0D7);
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFocusing = false;
                    sensorController.unlockFocus();
                    focusView.hide();
                    // Clearing isFocusByHand here, together with isFocusing, is what lets newFocus
                    // accept sensor-driven requests again.
                    isFocusByHand = false;
                }
            }, 500);
        }
    };

    public CameraPreview(Context ctx) {
        context = ctx;
    }

    /**
     * 提供安全打开Camera方法
     */
    private void safeOpenCamera() {
        /**
         * 通过mCameraId打开指定camera
         */
        try {
            //release之前的Camera对象实例
            releaseCamera();
            //打开新的Camera()对象实例
            mCamera = Camera.open(mCameraId);

        } catch (Exception e) {
            // On failure mCamera stays null, because releaseCamera already cleared it, so
            // surfaceCreated skips the preview.
            CZURLogUtilsKt.logE("failed to open Camera e=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 开始预览，设置camera的参数。
     *
     * @param camera camera对象
     * @param holder SurfaceHolder对象
     */
    private void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            // The preview size is applied here, before startPreview, because the legacy API
            // expects preview size changes while the preview is stopped.
            setupCamera(camera);
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(90);//照片展示方向
            mCamera.startPreview();
            mCamera.cancelAutoFocus();
            if (listener != null){
                listener.cameraIsReady();
            }

            // 获取Camera的所有参数
            mCameraParameters = mCamera.getParameters();

            // 注册重力感应器，用于对焦
            sensorController = SensorController.getInstance(context);
            sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
                @Override
                public void onFocus() {
                    if (mCamera != null) {
                        int screenX = context.getResources().getDisplayMetrics().widthPixels;
                        if (!sensorController.isFocusLocked()) {
                            // Both coordinates are half the screen width, e.g. (540, 540) on a
                            // 1080 px screen. lockFocus is called only when newFocus actually
                            // issued a focus, and a focus callback unlocks it later.
                            if (newFocus(screenX/2, screenX/2)) {
                                sensorController.lockFocus();
                            }
                        }
                    }
                }
            });
            // startPreview also runs from surfaceChanged, so the listener is set again and start
            // is called again each time it runs.
            sensorController.start();
        } catch (IOException e) {
            // Only the IOException from setPreviewDisplay is caught here. Runtime exceptions from
            // the other camera calls propagate to the surface callback.
            e.printStackTrace();
        }
    }

    /**
     * 根据坐标聚焦
     *
     * @param x x坐标
     * @param y y坐标
     */
    private boolean newFocus(int x, int y) {
        if (mCamera != null) {
            // 手动对焦过程中，不允许自动对焦
            if (isFocusing||isFocusByHand) {
                return false;
            }
            // Set before the request so further sensor events are refused until the 500 ms reset
            // in autoFocusCallback runs.
            isFocusing = true;
            // Only the metering area follows (x, y). Focus areas already in mCameraParameters,
            // such as one set by doTouchFocus, are resent unchanged.
            setMeteringRect(x, y);
            mCameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            // Stops any focus still running, so the new mode and area apply to a fresh autoFocus.
            mCamera.cancelAutoFocus();
            try {
                mCamera.setParameters(mCameraParameters);
                mCamera.autoFocus(autoFocusCallback);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 设置测光区域
     *
     * @param x x坐标
     * @param y y坐标
     */
    private void setMeteringRect(int x, int y) {
        /*
         * 测光区域的类是Camera.Area， 在使用前需要判断设备是否支持测光区域与聚焦区域的设定
         * 通过Parameters.getMaxNumMeteringAreas()和Parameters.getMaxNumFocusAreas()方法来判断
         * 两个方法将会给出设备支持的最大区域数，若为0则说明不支持。
         */
        if (mCameraParameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<>();
            // A 200 x 200 px square centred on (x, y) in screen pixels.
            Rect areaRect1 = new Rect(x - 100, y - 100, x + 100, y + 100);// 指定区域
            //转化
            int left1 = areaRect1.left * 2000 / ScreenUtils.getScreenWidth() - 1000;
            int top1 = areaRect1.top * 2000 / ScreenUtils.getScreenHeight() - 1000;
            int right1 = areaRect1.right * 2000 / ScreenUtils.getScreenWidth() - 1000;
            int bottom1 = areaRect1.bottom * 2000 / ScreenUtils.getScreenHeight() - 1000;
            //如果超过了(-1000,1000)到(1000, 1000)的范围，则会按照最大或最小值计算
            areaRect1 = new Rect(
                    left1 < -1000 ? -1000 : left1,
                    top1 < -1000 ? -1000 : top1,
                    right1 > 1000 ? 1000 : right1,
                    bottom1 > 1000 ? 1000 : bottom1);
            // 1000 is the highest weight a Camera.Area accepts.
            areas.add(new Camera.Area(areaRect1, 1000)); // 设置权重
            mCameraParameters.setMeteringAreas(areas);
        }
    }

    /**
     * 设置相机参数。
     *
     * @param camera camera对象
     */
    private void setupCamera(Camera camera) {
        // The camera argument is not read; the parameters come from mCamera.
        Camera.Parameters params = mCamera.getParameters();
        // Asks for a 4:3 preview at least 1080 high and under 1200 high. See
        // CameraUtil.getPreviewSize for what is returned when none fits.
        Camera.Size previewSize = CameraUtil.getInstance().getPreviewSize(params.getSupportedPreviewSizes(), 1080);
        params.setPreviewSize(previewSize.width, previewSize.height);
        Camera.Size pictureSize = CameraUtil.getInstance().getPictureSize(params.getSupportedPictureSizes());
        params.setPictureSize(pictureSize.width,pictureSize.height);
        params.setPictureFormat(ImageFormat.JPEG);
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        //设置图片质量 范围1～100
        params.setJpegQuality(100);
        mCamera.setDisplayOrientation(90);//照片展示方向
        mCamera.setParameters(params);

    }

    /**
     * free Camera
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped and its callback removed before release. The field is then
            // nulled, since a released camera cannot be used and the other methods test mCamera
            // for null.
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // safeOpenCamera releases any earlier camera first, so a second surface creation does not
        // leave two instances open.
        safeOpenCamera();
        if (mCamera != null) {
            startPreview(mCamera, holder);
        }
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        // Runs one auto focus pass and repeats the full setup and preview start only if it
        // succeeds. On failure the preview started in surfaceCreated keeps running unchanged.
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    startPreview(camera, holder);
                }
            }
        });
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        if (sensorController != null) {
            // The sensor is stopped before the camera is released, so no new focus event is
            // started on the camera being freed.
            sensorController.stop();
        }
        releaseCamera();
    }


    /**
     * 设置闪光灯模式
     *
     * @param FlashMode （Camera.Parameters.FLASH_MODE_TORCH：开灯，
     *                  Camera.Parameters.FLASH_MODE_OFF关灯）
     */
    public void setIsOpenFlashMode(String FlashMode) {
        // Fresh parameters are read here and kept in mCameraParameters, so later focus requests keep the flash mode.
        Camera.Parameters params = mCamera.getParameters();
        params.setFlashMode(FlashMode);
        mCamera.setParameters(params);
        mCameraParameters = params;
    }

    /**
     * 对某一区域进行测光，并重新进行对焦
     */
    public void doTouchFocus(final Rect focusRect, FocusView view, Rect paintRect) {
        Log.i(TAG, "TouchFocus");
        try {
            // Set first so that sensor-driven newFocus calls are refused while this focus runs.
            // autoFocusCallbackByHand clears it 500 ms after the result.
            isFocusByHand = true;
            List<Camera.Area> focusList = new ArrayList<>();
            // focusRect must already be in camera area coordinates, -1000 to 1000, as
            // PreviewSurfaceView builds it. It serves as both the focus area and the metering
            // area.
            Camera.Area focusArea = new Camera.Area(focusRect, 1000);
            focusList.add(focusArea);

            mCameraParameters.setFocusAreas(focusList);
            mCameraParameters.setMeteringAreas(focusList);

            mCamera.setParameters(mCameraParameters);
            // paintRect is in view pixels and is used only to draw the result frame. It and the
            // view are stored before autoFocus starts because autoFocusCallbackByHand reads both.
            this.touchRect = paintRect;
            this.focusView = view;
            mCamera.autoFocus(autoFocusCallbackByHand);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "Unable to autofocus");
        }
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void setOnCameraReadyListener(OnCameraReadyListener listener) {
        this.listener = listener;
    }

    public interface OnCameraReadyListener{
        /**
         * sets a listener for when the camera is ready for use. This is called after
         * the camera preview starts
         */
        void cameraIsReady();
    }
}
