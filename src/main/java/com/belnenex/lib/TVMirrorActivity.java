/*
 * Full-screen activity that shows image frames received on a DatagramSocket and forwards touches
 * and keys through BelneNexAPI. onStart starts a receive thread and a decode thread, and onStop
 * sets the shared stopped flag and interrupts both. The receive thread passes datagrams to
 * JpgUnpacker, whose decodeJpg callback queues a copy of the frame in frameQueue. The decode
 * thread turns it into the shared frame bitmap and posts message 0 so the main thread draws it.
 * After the first datagram, message 2 calls BelneNexUtils.getScreenCap every 100 ms on the main
 * thread.
 */
package com.belnenex.lib;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnenex.api.BelneNexAPI;
import com.meldenix.cloud.R;
import com.belnenex.api.utils.BelneNexUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import unnamed.JpgDecodeCallback;
import unnamed.JpgUnpacker;

public class TVMirrorActivity extends Activity implements View.OnClickListener {

	private static TVMirrorActivity instance;

	private String ip;
	private BelneNexAPI api;

	private RelativeLayout rootLayout;
	private ImageView mirrorView;
	private LinearLayout toolsLayout;
	private ImageButton outButton, finishButton, inButton, closeButton, homeButton, backButton;
	private int finishId, inId, closeId, homeId, backId, outId;
	private DatagramSocket socket;
	private Bitmap frame;
	/**
	 * Capacity 2, but the decode callback clears the queue before each offer, so normally only the
	 * newest frame waits.
	 */
	private BlockingQueue<ByteArrayOutputStream> frameQueue;
	/**
	 * Time of the last timed getScreenCap call, written by the receive thread and the main thread.
	 * 0 means no timed call yet.
	 */
	private long lastCaptureTime;

	private Thread receiveThread, decodeThread;
	/**
	 * volatile so both worker threads see the stop request made on the main thread.
	 */
	private volatile boolean stopped;

	private int screenWidth, screenHeight;

	private JpgUnpacker unpacker = new JpgUnpacker();

	/**
	 * Bound to the main thread's looper. What 0 draws the latest bitmap. What 2 calls getScreenCap
	 * and reposts itself 100 ms later while socket is non-null, until stopThreads or onDestroy
	 * removes it.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (mirrorView != null && frame != null)
					mirrorView.setImageBitmap(frame);
				break;
			case 2:
				if (socket != null) {
					BelneNexUtils.getScreenCap(socket, ip);
					lastCaptureTime = System.currentTimeMillis();
					sendMessageDelayed(obtainMessage(2), 100);
				}
				break;
			}
		}
	};

	private void initViews() {

		mirrorView = (ImageView) findViewById(R.id.belnenex_iv_tv_mirror);

		rootLayout = (RelativeLayout) findViewById(R.id.belnenex_rl_tv_mirror);
		outButton = (ImageButton) findViewById(R.id.belnenex_ib_tv_mirror_out);
		toolsLayout = (LinearLayout) findViewById(R.id.belnenex_ll_tv_mirror_tools);
		outButton.setOnClickListener(this);
		inButton = (ImageButton) findViewById(R.id.belnenex_ib_tv_mirror_in);
		inButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.belnenex_ib_tv_mirror_close);
		closeButton.setOnClickListener(this);
		finishButton = (ImageButton) findViewById(R.id.belnenex_ib_tv_mirror_finish);
		finishButton.setOnClickListener(this);
		homeButton = (ImageButton) findViewById(R.id.belnenex_ib_tv_mirror_home);
		homeButton.setOnClickListener(this);
		backButton = (ImageButton) findViewById(R.id.belnenex_ib_tv_mirror_back);
		backButton.setOnClickListener(this);

		// An ID of 0 means the extra was absent, so the layout's own icon stays.
		if (inId != 0)
			inButton.setImageResource(inId);
		if (closeId != 0)
			closeButton.setImageResource(closeId);
		if (homeId != 0)
			homeButton.setImageResource(homeId);
		if (backId != 0)
			backButton.setImageResource(backId);
		if (outId != 0)
			outButton.setImageResource(outId);
		if (finishId != 0)
			finishButton.setImageResource(finishId);
		View tagCloseButton = findViewById(R.id.belnenex_ib_tv_mirror_tag);
		tagCloseButton.setVisibility(View.GONE);
		View tagBackButton = findViewById(R.id.belnenex_ib_tv_mirror_tagback);
		tagBackButton.setVisibility(View.GONE);
	}

	/**
	 * Hides the navigation bar now and reapplies immersive sticky full-screen flags on every
	 * system UI visibility change, so bars that reappear are hidden again. Static so
	 * TVMirrorActivityV3 reuses it.
	 */
	public static void hideSystemUi(final Window window) {
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		});
	}

	private void setupDecoder() {
		frameQueue = new ArrayBlockingQueue<ByteArrayOutputStream>(2);
		unpacker.setDecodeCallback(new JpgDecodeCallback() {
			@Override
			public void decodeJpg(int rotation, ByteArrayOutputStream os, boolean canCut, String ip) {
				// Frames with canCut false are dropped. A same-sized copy is queued, and clearing
				// first means a slow decoder skips stale frames without blocking the receive
				// thread.
				if(canCut) {
					ByteArrayOutputStream bos = new ByteArrayOutputStream(os.size());
					try {
						os.writeTo(bos);
					} catch (IOException e) {
						e.printStackTrace();
					}
					frameQueue.clear();
					frameQueue.offer(bos);
				}
			}
		});
	}

	private void setupTouch() {

		api.getScreenWidth();
		api.getScreenHeigth();
		// The image fills its parent, and touches are sent with the view's own width and height.
		ViewGroup.LayoutParams lp = mirrorView.getLayoutParams();
		lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		mirrorView.setLayoutParams(lp);

		mirrorView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				api.event().sendTouchEvent(event, v.getWidth(), v.getHeight());
				return true;
			}
		});
	}

	private void startDecodeThread() {
		decodeThread = new Thread(new Runnable() {
			@Override
			public void run() {
				android.os.Process.setThreadPriority(android.os.Process.myTid(), android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
				// take() blocks until a frame arrives. The interrupt from stopDecodeThread ends
				// the wait with InterruptedException, which is caught, and then the loop exits on
				// stopped.
				while (!stopped) {
					try {
						ByteArrayOutputStream bos = frameQueue.take();
						byte[] data = bos.toByteArray();
						// decodeByteArray returns null for bytes it cannot decode, and message 0
						// then skips drawing because frame is null.
						frame = BitmapFactory.decodeByteArray(data, 0, data.length);
						handler.sendEmptyMessage(0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		decodeThread.start();
	}

	private void startReceiveThread() {
		if (socket == null) {
			try {
				socket = new DatagramSocket();
				// With the 100 ms timeout, receive() throws SocketTimeoutException, an IOException
				// caught below, so the loop rechecks stopped at least that often.
				socket.setSoTimeout(100);
				socket.setReceiveBufferSize(socket.getReceiveBufferSize() * 2);
				BelneNexUtils.getScreenCap(socket, ip);
			} catch (SocketException e) {
				e.printStackTrace();
			}
		}
		receiveThread = new Thread(new Runnable() {
			@Override
			public void run() {
				android.os.Process.setThreadPriority(android.os.Process.myTid(), android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
				if (socket == null)
					return;
				boolean requested = false;
				while (!stopped) {
					// A new buffer per datagram means the unpacker never sees bytes left from an
					// earlier one. A datagram longer than 1450 bytes is truncated.
					byte[] buf = new byte[1450];
					DatagramPacket packet = new DatagramPacket(buf, buf.length);
					// keep requesting captures until the periodic request has been started
					if (((System.currentTimeMillis() - lastCaptureTime >= 100) || lastCaptureTime == 0) && !requested) {
						BelneNexUtils.getScreenCap(socket, ip);
						lastCaptureTime = System.currentTimeMillis();
					}
					try {
						socket.receive(packet);
						// Only datagrams whose leading int, as read by JpgUnpacker.readInt, is 1
						// reach the unpacker.
						if (JpgUnpacker.readInt(buf, 0) == 1) {
							unpacker.unpack(null, buf);
						}
						// After the first datagram arrives, timed requests move to message 2 on
						// the main thread, and requested stops this thread's own requests.
						if (!requested && !handler.hasMessages(2)) {
							handler.sendEmptyMessage(2);
							requested = true;
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
		receiveThread.start();
	}

	private void startThreads() {
		// Cleared first so threads started after an earlier stopThreads do not exit at once.
		stopped = false;
		startReceiveThread();
		startDecodeThread();
	}

	private void stopDecodeThread() {
		if (decodeThread != null) {
			stopped = true;
			decodeThread.interrupt();
		}
	}

	private void stopReceiveThread() {
		if (receiveThread != null) {
			stopped = true;
			receiveThread.interrupt();
		}
	}

	private void stopThreads() {
		stopped = true;
		handler.removeMessages(2);
		stopReceiveThread();
		stopDecodeThread();
	}

	/****************************
	 * ToolBar
	 *****************************************/

	public void toggleToolbar(boolean show) {
		// Slides toolsLayout from its measured width to 0 over 250 ms. Hiding reverses the slide
		// and shows outButton at once and again after the 250 ms animation.
		if (show) {
			outButton.setVisibility(View.GONE);
			ObjectAnimator.ofFloat(toolsLayout, "translationX", toolsLayout.getMeasuredWidth(), 0).setDuration(250).start();
		} else {
			ObjectAnimator.ofFloat(toolsLayout, "translationX", 0, toolsLayout.getMeasuredWidth()).setDuration(250).start();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					outButton.setVisibility(View.VISIBLE);
				}
			});
			outButton.postDelayed(new Runnable() {
				@Override
				public void run() {
					outButton.setVisibility(View.VISIBLE);
				}
			}, 250);
		}
	}

	public void readScreenSize() {
		WindowManager windowManager = getWindow().getWindowManager();
		Point p = new Point();
		windowManager.getDefaultDisplay().getRealSize(p);

		screenWidth = p.x;
		screenHeight = p.y;

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.belnenex_ib_tv_mirror_out) {
			toggleToolbar(true);
		} else if (id == R.id.belnenex_ib_tv_mirror_in) {
			toggleToolbar(false);
		} else if (id == R.id.belnenex_ib_tv_mirror_close || id == R.id.belnenex_ib_tv_mirror_finish) {
			finish();
		} else if (id == R.id.belnenex_ib_tv_mirror_home) {
			api.event().sendKeyEvent(KeyEvent.KEYCODE_HOME);
		} else if (id == R.id.belnenex_ib_tv_mirror_back) {
			api.event().sendKeyEvent(KeyEvent.KEYCODE_BACK);
		}
	}

	/**
	 * ******************************Activity life
	 * cycle****************************************
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		instance = this;
		api = BelneNexAPI.init(this);
		setContentView(R.layout.belnenex_activity_tv_mirror);
		
		// Address passed to every getScreenCap call. The icon IDs below default to 0.
		ip = getIntent().getStringExtra("com.ecloud.belnenex.lib.extra.IP_ADDRESS");

		finishId = getIntent().getIntExtra("finishID", 0);
		inId = getIntent().getIntExtra("inid", 0);
		closeId = getIntent().getIntExtra("closeId", 0);
		homeId = getIntent().getIntExtra("homeId", 0);
		backId = getIntent().getIntExtra("backId", 0);
		outId = getIntent().getIntExtra("outId", 0);

		// Lifts all StrictMode thread checks on the main thread, where message 2 calls
		// getScreenCap with the socket.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		readScreenSize();

		// initViews must run before setupTouch, which reads mirrorView. setupDecoder creates
		// frameQueue before onStart starts the decode thread.
		initViews();
		setupDecoder();
		setupTouch();
		hideSystemUi(getWindow());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending draw and capture messages so none runs after destruction.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys are forwarded and still passed to super.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			api.event().sendKeyEvent(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The threads run only between onStart and onStop.
		startThreads();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopThreads();
	}

}
