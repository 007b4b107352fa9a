/*
 * Drives the legacy android.hardware.Camera API for document capture: openCamera opens the default
 * camera, sets a focus mode and a JPEG picture size near 2592 pixels wide and attaches the preview
 * surface, after which initDisplay starts the preview. requestFocuse starts autofocus, and the
 * autofocus callback reapplies the focus and size settings and takes a picture. The JPEG bytes
 * reach the caller's Handler as message 1 carrying the byte array, or as an empty message 0 on a
 * null pointer or out-of-memory error. getPictureSize, savePictureSize, getNextFlashMode and
 * getDefaultFlashMode need an open camera; the other camera methods check mCamera for null.
 */
package com.fenvatia.docsmatter.utils;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: CameraManager 
 * @Description: 相机的管理类
 */
public class CameraManager implements Camera.AutoFocusCallback {

	private final String TAG = "aipim_camera";
	private Camera mCamera;
	/**
	 * Target width used when choosing picture sizes.
	 */
	public static final int mWidth = 2592;
	public static final int mHeight = 1944;
	private Handler mHandler;
	private List<Camera.Size> pictureSize;
	
	public CameraManager(Context context, Handler handler) {
		this.mHandler = handler;
	}
	
	/**
	  * @Description:开启相机
	  * @param @param previewSize
	  * @param @throws RuntimeException
	  * @param @throws IOException
	 */
	public void openCamera(SurfaceHolder previewSize) throws RuntimeException, IOException {
		// Does nothing when a camera is already open, so the settings from that earlier open are
		// kept.
		if (mCamera == null) {
			mCamera = Camera.open();
			Camera.Parameters parameters = mCamera.getParameters();
			// Rotates the preview by 180 degrees only on one specific device model and build.
			if (Build.MODEL.equals("GT-I9500")&& Build.VERSION.INCREMENTAL.equals("eng.rooter.1379392797")) {
				mCamera.setDisplayOrientation(180);
			}
			// Focus mode is forced for two listed models; elsewhere auto is set only if the camera
			// lists it and it is not already active.
			if ("SH8118U".equals(Build.MODEL)) {
				parameters.setFocusMode("normal");
				mCamera.setParameters(parameters);
			} else if ("A111".equals(Build.MODEL)) {
				parameters.setFocusMode("auto");
				mCamera.setParameters(parameters);
			} else if (mCamera.getParameters().getSupportedFocusModes().contains("auto")) {
				if (!mCamera.getParameters().getFocusMode().equals("auto")) {
					parameters.setFocusMode("auto");
					mCamera.setParameters(parameters);
				}
			}
			Camera.Parameters params = setPictureSize(parameters);
			mCamera.setParameters(params);
			mCamera.setPreviewDisplay(previewSize);
		}
	}
	
	/**
	  * @Description: 相机设置
	  * @param @param params
	  * @param @return --
	  */
	private Camera.Parameters setPictureSize(Camera.Parameters params){
		params.setPictureFormat(ImageFormat.JPEG);
		params.setJpegQuality(100);
		pictureSize = params.getSupportedPictureSizes();
		// Sorted by pixel area, largest first (see SizeComparator), while the search below
		// compares widths only.
		Collections.sort(pictureSize, new SizeComparator()); 
		for (int i = 0; i < pictureSize.size(); i++) {
			Log.d("pictureSize", pictureSize.get(i).height + "<-----------size------->"+ pictureSize.get(i).width );
		}
		if (pictureSize != null) {
			// 在从大到小排列的尺寸中选取宽度最接近 mWidth 的一个
			int temSize = 0;
			for (int i = 0; i < pictureSize.size(); i++) {
				if (pictureSize.get(i).width == mWidth) {
					temSize = i;
					break;
				} else if (pictureSize.get(i).width < mWidth) {
					// At the first width below mWidth the previous, larger size is the default;
					// the narrower one wins only when it is closer and wider than 1280, e.g.
					// widths 3264 then 2048 give 672 > 544, so 2048. If every width exceeds
					// mWidth, index 0, the largest, stays chosen.
					temSize = i - 1 < 0 ? 0 : i - 1;
					int d1 = pictureSize.get(temSize).width - mWidth;
					int d2 = mWidth - pictureSize.get(i).width;
					if (d1 > d2 && pictureSize.get(i).width > 1280) {
						temSize = i;
					}
					break;
				}
			}
			Log.d("tag", pictureSize.get(temSize).width + "<----------xxx--------->" + pictureSize.get(temSize).height);
			params.setPictureSize(pictureSize.get(temSize).width, pictureSize.get(temSize).height);
		}
		return params;
	}
	
	/**
	  * @Description: 开始预览
	  */
	public void initDisplay() {
		if (mCamera != null) {
			mCamera.startPreview();
		}
	}
	
	/**
	  * @Description: 停止预览
	  */
	public void stopPreview() {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}
	
	/**
	  * @Description:关闭相机
	 */
	public void closeCamera(){
		if(null != mCamera){
			// Stops the preview before release and nulls the field so that openCamera can open a
			// camera again.
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}
	
	/**
	  * @Description: 请求对焦
	 */
	public void requestFocuse() {
		if (mCamera != null) {
			// Capture is driven by this callback: onAutoFocus takes the picture whether focusing
			// succeeded or not.
			mCamera.autoFocus(this);
		}
	}
	
	/**
	  * @Description:预览大小
	  * @param @param width
	  * @param @param height --
	 */
	public void setPreviewSize(int width,int height) {
		// Skipped on two listed models; otherwise every branch sets the preview to 640x480
		// whatever width and height are passed, and the search loop leaves the parameters
		// untouched.
		if (!"ME525+".equals(Build.MODEL) && !"GT-I5700".equals(Build.MODEL) && mCamera != null) {
			Camera.Parameters parameters = mCamera.getParameters();
			List<Camera.Size> size = parameters.getSupportedPreviewSizes();
			for (Camera.Size size2 : size) {
				Log.d("previewSize","previewSizeWidth==" + size2.width + "<====>previewSizeHeight==" + size2.height);
			}
			 Collections.sort(size, new SizeComparator()); 
			if (size != null) {
				int p = size.size();
				for (int i = 0; i < p; i++) {
					if (size.get(i).width == width) {
						break;
					}
					if (size.get(i).width < width) {
						int d1 = (size.get(i - 1 < 0 ? 0 : i - 1).width)
								- width;
						int d2 = width - (size.get(i).width);
						break;
					}
				}
				if ((Build.MODEL).startsWith("MI-ONE")) {
					if (Build.VERSION.INCREMENTAL.equals("2.10.12")) {
						parameters.setPreviewSize(640, 480);
					} else {
						parameters.setPreviewSize(640, 480);
					}
				} else {
					parameters.setPreviewSize(640, 480);
				}
			}
			mCamera.setParameters(parameters);
		}
	}
	
	/**
	  * @Description:获取照片的大小
	  * @param @return --
	 */
	public ArrayList<HashMap<String, Object>> getPictureSize(Context context){
		// Collects sizes from the largest down to and including the first whose width is at most
		// 2592, then returns those same sizes smallest first as maps keyed size_width and
		// size_height; e.g. sorted widths 4000, 3264, 2048, 1600 yield 2048, 3264, 4000.
		ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String,Object>>();
		ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String,Object>>();
		Camera.Parameters params; 
		params = mCamera.getParameters(); 
		params.setPictureFormat(ImageFormat.JPEG);
		List<Camera.Size> sizes = params.getSupportedPictureSizes();
		Collections.sort(sizes, new SizeComparator()); 
		if (sizes != null) {
			int p = sizes.size();
			for (int i = 0; i < p; i++) {
				HashMap<String, Object> hashMap = new HashMap<String, Object>();
				hashMap.put("size_width", sizes.get(i).width);
				hashMap.put("size_height", sizes.get(i).height);
				tempList.add(hashMap);
				if (sizes.get(i).width == mWidth) {
					break;
				} else if (sizes.get(i).width < mWidth) {
					int d1 = (sizes.get(i - 1 < 0 ? 0 : i - 1).width)- mWidth;
					int d2 = mWidth - (sizes.get(i).width);
					break;
				}
			}
			// 按相反顺序输出已收集的尺寸
			for (int i = 0; i < tempList.size(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("size_width", sizes.get(tempList.size()-i-1).width);
				map.put("size_height", sizes.get(tempList.size()-i-1).height);
				arrayList.add(map);
			}
		}
		return arrayList;
	}
	
	/**
	 * Applies the given size directly, with no check here against the supported list.
	 */
	public void savePictureSize(Integer width,Integer height) {
		Camera.Parameters params; 
		params = mCamera.getParameters(); 
		params.setPictureSize(width, height);
		mCamera.setParameters(params);
	}
	
	/**
	  * @Description:设置相机闪光灯模式
	  * @param @param mode --
	 */
	public void setCameraFlashMode(String mode){
		if(mCamera != null){
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setFlashMode(mode);
			mCamera.setParameters(parameters);
		}
	}
	
	/**
	  * @Description: 判断是否支持指定的闪光灯模式
	  * @param @param type
	  * @param @return --
	 */
	public boolean isSupportFlash(String type) {
		if (mCamera == null) {
			return false;
		}
		Camera.Parameters parameters = mCamera.getParameters();
		List<String> supportedFlashModes = parameters.getSupportedFlashModes();
		// Also false when the camera reports no flash modes.
		return mCamera != null 
				&& supportedFlashModes != null
				&& supportedFlashModes.contains(type);
	}
	
	public String getNextFlashMode(String currentFlashMode) {
		// Cycles through the listed modes except red-eye and torch, wrapping to the first after
		// the last; an unknown current mode gives index 0. E.g. off, auto, on with current on
		// gives off. Returns null when no flash modes are reported.
		List<String> supportedFlashModes = mCamera.getParameters().getSupportedFlashModes();
		if (supportedFlashModes == null) {
			return null;
		}
		supportedFlashModes.remove("red-eye");
		supportedFlashModes.remove("torch");
		int idx = supportedFlashModes.indexOf(currentFlashMode) + 1;
		if (idx == supportedFlashModes.size()) {
			idx = 0;
		}
		return supportedFlashModes.get(idx);
	}

	public String getDefaultFlashMode() {
		// Returns the first listed mode, or off when the camera reports no flash modes.
		List<String> list = mCamera.getParameters().getSupportedFlashModes();
		if (list != null) {
			return list.get(0);
		}
		return Camera.Parameters.FLASH_MODE_OFF;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// While isFocusArea is set, one autofocus result is consumed without capturing and the
		// flag is cleared.
		if (isFocusArea) {
			isFocusArea = false;
			return;
		}
		takePicture(success);
	}
	private boolean isFocusArea = false;
	
	/**
	  * @Description: 拍照
	  * @param @param success --
	 */
	private void takePicture(boolean success) throws RuntimeException{
		// Repeats openCamera's orientation, focus and picture-size setup before capturing; a
		// RuntimeException from the camera is caught, and in that case no message reaches the
		// handler.
		if (mCamera != null) {
			try {
				if (Build.MODEL.equals("GT-I9500")&& Build.VERSION.INCREMENTAL.equals("eng.rooter.1379392797")) {
					mCamera.setDisplayOrientation(180);
				}
				Camera.Parameters parameters = mCamera.getParameters();
				if ("SH8118U".equals(Build.MODEL)) {
					parameters.setFocusMode("normal");
					mCamera.setParameters(parameters);
				} else if ("A111".equals(Build.MODEL)) {
					parameters.setFocusMode("auto");
					mCamera.setParameters(parameters);
				} else if (mCamera.getParameters().getSupportedFocusModes().contains("auto")) {
					if (!mCamera.getParameters().getFocusMode().equals("auto")) {
						parameters.setFocusMode("auto");
						mCamera.setParameters(parameters);
					}
				}
				Camera.Parameters pp = setPictureSize(parameters);
				mCamera.setParameters(pp);
				mCamera.takePicture(shutterCallback, rawCallback, jpegCallback);
			} catch (RuntimeException e) {
			}
		}
		
	}
	/**
	 * The shutter and raw callbacks do nothing; only the JPEG callback reports to the handler.
	 */
	private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {}
	};
	private Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {}
	};
	private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			try {
				// A garbage collection is requested in every case, after the message or the
				// fallback empty message 0 has been sent.
				Message msg = new Message();
				msg.what = 1;
				msg.obj = data;
				mHandler.sendMessage(msg);
			} catch (NullPointerException e) {
				mHandler.sendEmptyMessage(0);
			} catch (OutOfMemoryError e) {
				mHandler.sendEmptyMessage(0);
			} finally {
				System.gc();
			}
		}
	};
	
	/**
	  * @Description: 计算点击对焦区域
	 */
	public void calculateTapArea(int focusWidth1, int focusHeight2,float areaMultiple, int x, int y, int previewWidth, int previewHeight, Rect rect){
		// Scales the focus box by areaMultiple, centres it on the tap and clamps its top-left
		// corner so the box stays within the preview; e.g. 100x100 at 1.5 gives 150x150, a tap at
		// x 20 gives 20 - 75 = -55, clamped to 0, and on a 640-wide preview left is at most 490.
		int areaWidth = (int) (focusWidth1 * areaMultiple);
		int areaHeight = (int) (focusHeight2 * areaMultiple);
		int left = clamp(x - areaWidth / 2, 0, previewWidth - areaWidth);
		int top = clamp(y - areaHeight / 2, 0, previewHeight - areaHeight);
		RectF rectF = new RectF(left, top, left + areaWidth, top + areaHeight);
		rectFToRect(rectF, rect);
	}
	
	/**
	 * Rounds each edge to the nearest integer and writes it into the caller's rect.
	 */
	public static void rectFToRect(RectF rectF, Rect rect) {
		rect.left = Math.round(rectF.left);
		rect.top = Math.round(rectF.top);
		rect.right = Math.round(rectF.right);
		rect.bottom = Math.round(rectF.bottom);
	}
	
	/**
	 * Only stored and returned here; the setter does not change the camera's own display
	 * orientation.
	 */
	private int orientation = 0;
	
	public void setDisplayOrientation(int degree) {
		this.orientation = degree;
	}
	
	public int getDisplayOrientation() {
		return orientation;
	}
	
	
	public class SizeComparator implements Comparator<Camera.Size> { 
		  @Override
		  public int compare(Camera.Size lhs, Camera.Size rhs) {  
			  Camera.Size a = lhs; 
			  Camera.Size b = rhs; 
			  int off = 0; 
			  // Area of b minus area of a, so larger sizes sort first and equal areas compare as
			  // 0.
			  off = b.width*b.height - a.width*a.height;  
			  return off; 
		  } 
	 } 
	
	/**
	 * max is tested before min, so when min exceeds max, as with a focus box wider than the
	 * preview, values above max return max.
	 */
	public static int clamp(int x, int min, int max) {
		if (x > max)
			return max;
		if (x < min)
			return min;
		return x;
	}

}
