/*
 * Camera code scanner that reads a device serial number from a QR code and binds that device to
 * the current user. onResume builds a fresh CameraManager, and once a preview surface exists
 * initCamera opens the driver and creates the CaptureActivityHandler; onPause tears them down in
 * reverse order. Decoded results arrive in handleDecode, which takes the text after serialNumber=
 * and sends it to the bind request, whose callbacks choose a success, failure or bind screen from
 * the server reply. hasSurface tracks the preview surface so the camera is opened once per resume,
 * either in onResume or in surfaceCreated.
 */
package com.meldenix.cloud.ui.et.zxing.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BindSuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.UserDeviceModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.et.BindDeviceActivity;
import com.meldenix.cloud.ui.et.BindDeviceFailedActivity;
import com.meldenix.cloud.ui.et.BindDeviceSuccessActivity;
import com.meldenix.cloud.ui.et.zxing.camera.CameraManager;
import com.meldenix.cloud.ui.et.zxing.view.ViewfinderView;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the camera and scans codes on a background thread, drawing a
 * viewfinder to help the user place the code correctly.
 */
public final class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

	private static final String TAG = CaptureActivity.class.getSimpleName();

	private static final int SUCCESS_CODE = 666;

	private CameraManager cameraManager;
	/**
	 * Null whenever the camera is not running: created in initCamera, quit and cleared in onPause.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; decides whether onResume opens the camera
	 * itself or waits for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * These three decode options are null here and are passed to the handler as they are.
	 */
	private Collection<BarcodeFormat> decodeFormats;
	private Map<DecodeHintType,?> decodeHints;
	private String characterSet;

	private UserPreferences userPreferences;
	private ImageView scanBackBtn;

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Keeps the screen on while scanning.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setStatusBarColor(R.color.black_2a);
		BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
		setContentView(R.layout.capture);

		userPreferences = UserPreferences.getInstance(this);

		hasSurface = false;

		scanBackBtn = findViewById(R.id.capture_imageview_back);
		scanBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.finishActivity(CaptureActivity.this);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new manager on every resume, because onPause closes the driver of the previous one.
		cameraManager = new CameraManager(getApplication());

		viewfinderView = findViewById(R.id.viewfinder_view);
		viewfinderView.setCameraManager(cameraManager);

		// Cleared so that initCamera builds a new handler for the new manager.
		handler = null;

		SurfaceView surfaceView = findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
		}

		decodeFormats = null;
		characterSet = null;
	}

	@Override
	protected void onPause() {
		if (handler != null) {
			// The decode handler is stopped before the camera driver is closed.
			handler.quitSynchronously();
			handler = null;
		}
		cameraManager.closeDriver();
		// If no surface ever arrived, the callback is removed so that a late surfaceCreated cannot
		// open the camera after the pause.
		if (!hasSurface) {
			SurfaceView surfaceView = findViewById(R.id.preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a repeated surfaceCreated from opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	/**
	 * 扫描二维码或条形码的结果
	 *
	 * @param rawResult 返回的内容
	 * @param barcode 扫描的图片
	 * @param scaleFactor 图片的缩放比例
	 */
	public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
		// Results are handled only when a bitmap came with them; empty text is ignored without a
		// message.
		if (barcode != null) {

			String resultStr = rawResult.toString();
			if (resultStr != null && !TextUtils.isEmpty(resultStr)) {


				if (resultStr.contains("serialNumber=")) {
					// 13 is the length of "serialNumber="; everything after its first occurrence
					// is kept, e.g. "id?serialNumber=SN42" gives "SN42".
					String s_num = resultStr.substring(resultStr.indexOf("serialNumber=") + 13, resultStr.length());

					CZURLogUtilsKt.logI("resultStr:" + resultStr, s_num);
					// Vibrates only for a code that carries a serial number.
					vibrate();

					bindPublicDevice(s_num);
				}else showMessage(R.string.invalid_qr_code);
			}
		}
	}

	private void vibrate() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(150);
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// Returns early when the driver is already open, so a second call does not reopen it.
		if (cameraManager.isOpen()) {
			return;
		}
		// Failures are only logged; the handler then stays null and nothing is decoded until the
		// next resume.
		try {
			cameraManager.openDriver(surfaceHolder);
			if (handler == null) {
				handler = new CaptureActivityHandler(this, decodeFormats, decodeHints,
						characterSet, cameraManager);
			}
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
		} catch (RuntimeException e) {
			Log.w(TAG, "Unexpected error initializing camera", e);
		}
	}

	/**
	 * 导入公版设备
	 *
	 * @param s_num 设备的序列号
	 */
	private void bindPublicDevice(final String s_num) {
		HttpManager.getInstance().request().deviceBindPublicBind(userPreferences.getUserId(), s_num, UserDeviceModel.class, new MiaoHttpManager.CallbackNetwork<UserDeviceModel>() {

			@Override
			public void onNoNetwork() {
				showMessage(R.string.toast_no_connection_network);
			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onResponse(MiaoHttpEntity<UserDeviceModel> result) {
				hideProgressDialog();
				// Whether the body carries a serial number decides between the bound branch and
				// the failure screen.
				if (result.getBody().getSerialNumber() != null) {

					// The success event and screen follow only when the reported bind user differs
					// from the stored user id; if they match, nothing more happens here.
					if (!result.getBody().getBindUserId().equals(userPreferences.getUserId())) {
                        EventBus.getDefault().post(new BindSuccessEvent(EventType.BIND_SUCCESS));
						String successStr = String.format(CaptureActivity.this.getString(R.string.toast_device_become_user), result.getBody().getAlias());
						Intent intent = new Intent(CaptureActivity.this,BindDeviceSuccessActivity.class);
						intent.putExtra("deviceId",result.getBody().getId());
						intent.putExtra("successStr",successStr);
						startActivity(intent);
					}
				} else {
					// With no serial number, the failure screen gets a message formatted with the
					// device name.
					Intent intent = new Intent(CaptureActivity.this, BindDeviceFailedActivity.class);
					String tip = String.format(getString(R.string.message_has_been_bound), result.getBody().getName());

					intent.putExtra("errorStr", tip);
					ActivityUtils.startActivity(intent);
				}
			}

			@Override
			public void onFailure(MiaoHttpEntity<UserDeviceModel> result) {
				hideProgressDialog();
				// Codes 1024 and 1025 open the failure screen with different messages, 1026 opens
				// the bind screen and passes the serial number on, and any other code only closes
				// the progress dialog.
				if (result.getCode() == 1024) {
					Intent intent = new Intent(CaptureActivity.this, BindDeviceFailedActivity.class);

					intent.putExtra("errorStr", getString(R.string.toast_device_bind_exist));
					startActivity(intent);

				} else if (result.getCode() == 1025) {
					Intent intent = new Intent(CaptureActivity.this, BindDeviceFailedActivity.class);

					intent.putExtra("errorStr", getString(R.string.toast_device_bind_not_same_area));
					startActivity(intent);

				} else if (result.getCode() == 1026) {
					Intent intent = new Intent(CaptureActivity.this, BindDeviceActivity.class);

					intent.putExtra("bindStr", getString(R.string.toast_device_not_bind));
					intent.putExtra("s_num", s_num);
					startActivity(intent);
				}
			}

			@Override
			public void onError(Exception e) {
				// Any exception opens the failure screen without an errorStr extra.
				hideProgressDialog();

				ActivityUtils.startActivity(BindDeviceFailedActivity.class);
			}
		});
	}
}
