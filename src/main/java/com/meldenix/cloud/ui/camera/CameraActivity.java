/*
 * Runs a camera screen that photographs book pages one at a time and stores each shot as a
 * temporary page in Realm. A background loop hands each preview frame to CloudNative for border
 * and page-number detection and draws the result on the UI thread. A shutter press with a steady
 * border, page number and points takes a picture and plays a shade animation. When that animation
 * ends, a worker thread cuts and colour-processes the photo, saves it with a quarter-size
 * thumbnail, and meets the scan animation through the colorFaster/colorSlower handshake. The page
 * is then written to Realm, whose change listener refreshes the horizontal page list, and the
 * preview loop restarts.
 */
package com.meldenix.cloud.ui.camera;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.CameraPreviewAdapter;
import com.meldenix.cloud.entity.JniEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.jni.CloudNative;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.books.BookPagePreviewActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The activity is its own click listener for the shutter, flash-mode, guide-confirm and back
 * views, and onClick tells them apart by view id.
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {
    private FirstPreferences preferences;
    private View animView;
    private TextView pageText;
    private TextView pageNumText;
    private TextView promptText;
    private TextView guideConfirmButton;
    private ImageView backButton;
    private ImageView flashModeButton;
    private ImageView flashButton;
    private ImageView pageRectView;
    private ImageView cutImage;
    private ImageView colorImage;
    private ImageView printImage;
    private RelativeLayout scanLayout;
    private ImageView flashView;
    private RelativeLayout guideLayout;
    private RelativeLayout flashModeLayout;
    private RelativeLayout previewLayout;
    private LinearLayout pageNumLayout;
    private RecyclerView pageList;
    private CameraPreviewAdapter pageAdapter;
    private List<PageEntity> pages;
    private PageEntity currentPage;
    private ObjectAnimator cutAnimator;
    private ObjectAnimator shadeAnimator;
    private Camera.Size previewSize;
    /**
     * prepareSavePath sets picPath and smallPicPath on the UI thread. processPicture writes the
     * JPEG and thumbnail there, and savePageAndRestart stores them in the page record.
     */
    private String picPath;
    private String smallPicPath;
    /**
     * The per-user folder ends with a separator, so a file name can be appended directly, as in
     * bookDirPath + uuid + ".jpg".
     */
    private String bookDirPath;
    private SimpleDateFormat dateFormat;
    private ObjectAnimator flashAnimator;
    private boolean pointsStable;
    private Bitmap cutBitmap;
    private Bitmap colorBitmap;
    /**
     * A 4:3 height for the screen width, used as the preview layout height and as the final height
     * of the scan sweep in heightUpdateListener.
     */
    private int cutSize;
    /**
     * pageNum is the native result for the latest frame. currentPageNum copies it only while no
     * capture is running, so the number saved is the one seen before the shutter.
     */
    private int pageNum;
    private int currentPageNum;
    private float scale;
    private int[] previewPixels;
    private float[] keyPoints;
    /**
     * JPEG bytes from the picture callback, read later by processPicture on the worker thread.
     */
    private byte[] takenPictureData;
    /**
     * The newest preview frame. The loop waits while this is null, and resetCapture nulls it so a
     * restarted loop waits for a fresh frame.
     */
    private byte[] previewData;
    /**
     * previewing keeps the loop running, and onPause or the shutter stop it by clearing it. taking
     * blocks further shutter presses and one key code during a capture.
     */
    private AtomicBoolean previewing;
    private AtomicBoolean taking;
    private AtomicBoolean colorFaster;
    private AtomicBoolean colorSlower;
    private AtomicBoolean pictureTaken;
    private String pageUuid;
    private String bookId;
    private String noteName;
    /**
     * Returned by initNativeAndReadXml and passed to every native call that follows.
     */
    public long nativeHandle;
    private static final String COLOR_MODE = "0";
    private static final String BRIGHTNESS = "0";
    private Handler handler = new Handler();
    private int[] flashIcons = {R.mipmap.close_flash_icon, R.mipmap.auto_flash,
            R.mipmap.open_flash_icon};
    /**
     * Holds the mode the next tap will apply, not the current one. Starting at 1, taps give auto
     * (then 2), on (then 0), off (then 1).
     */
    private int flashMode = 1;
    private boolean borderFound = false;
    private boolean pageNumStable = false;
    /**
     * Set by prepareSavePath and read by savePageAndRestart to choose between updating the matched
     * page and creating a new one.
     */
    private boolean pageExists = false;
    /**
     * Set just before a page is saved and cleared by the next Realm refresh, so only that refresh
     * asks the adapter to scroll.
     */
    private boolean needScroll = false;
    private boolean resumed = true;
    /**
     * The count of temp pages from the last Realm refresh. onDestroy reads it to decide whether to
     * start a sync.
     */
    private int pageCount = 0;
    private boolean touchActive = false;
    private double lastOffsetX = 0.0D;
    private double lastOffsetY = 0.0D;
    private boolean vibrateEnabled = false;
    /**
     * The time of the last vibration, which vibrateShort uses to allow at most one vibration per
     * second.
     */
    private long lastVibrateTime = 0L;
    private FocusView focusView;
    private PreviewSurfaceView surfaceView;
    private CameraPreview cameraPreview;
    private CameraBorderView borderView;
    private BlackShadeView shadeView;
    private CutPoints border;
    private CloudNative cloudNative;
    private Vibrator vibrator;
    private Realm realm;
    private UserPreferences storage;
    /**
     * Only keeps a reference to each frame. The loop reads the field at its own pace, so frames
     * that arrive while it is busy are skipped.
     */
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            CameraActivity.this.previewData = data;
        }
    };
    private Animator.AnimatorListener emptyAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };
    /**
     * prepareSavePath is called from onAnimationEnd, which is on the UI thread, so runOnUiThread
     * runs its transaction at once. The paths are therefore set before the worker thread that
     * reads them starts.
     */
    private Animator.AnimatorListener shadeAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            CameraActivity.this.prepareSavePath(CameraActivity.this.bookDirPath);
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    CameraActivity.this.processPicture();
                }
            })).start();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };
    /**
     * Grows animView from 0 to cutSize. The last frame of ValueAnimator.ofInt reports exactly
     * cutSize, so reaching that value marks the end of the sweep and the scan side of the colour
     * handshake.
     */
    private ValueAnimator.AnimatorUpdateListener heightUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int height = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = CameraActivity.this.animView.getLayoutParams();
            layoutParams.height = height;
            CameraActivity.this.animView.setLayoutParams(layoutParams);
            if (height == CameraActivity.this.cutSize) {
                CameraActivity.this.tryShowColorCut();
            }

        }
    };
    /**
     * At the start the cut image is shown full opacity over a zero-height sweep view. At the end a
     * 1600 ms height sweep starts, and its update listener joins the handshake.
     */
    private Animator.AnimatorListener cutAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            CameraActivity.this.cutImage.setAlpha(1.0F);
            ViewGroup.LayoutParams layoutParams = CameraActivity.this.animView.getLayoutParams();
            layoutParams.height = 0;
            CameraActivity.this.animView.setLayoutParams(layoutParams);
            CameraActivity.this.colorImage.setVisibility(View.GONE);
            CameraActivity.this.scanLayout.setVisibility(View.VISIBLE);
            CameraActivity.this.cutImage.setVisibility(View.VISIBLE);
            CameraActivity.this.cutImage.setImageBitmap(CameraActivity.this.cutBitmap);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Each frame of this animator resizes animView through heightUpdateListener.
            ValueAnimator animator = ValueAnimator.ofInt(0, CameraActivity.this.cutSize);
            animator.addUpdateListener(CameraActivity.this.heightUpdateListener);
            animator.setDuration(1600L);
            animator.start();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };
    /**
     * Loads the saved colour JPEG back from picPath and fades it in over the cut image. After a
     * 400 ms pause the whole scan layout fades out over 580 ms.
     */
    private Animator.AnimatorListener colorAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            CameraActivity.this.shadeView.setVisibility(View.GONE);
            CameraActivity.this.colorImage.setVisibility(View.VISIBLE);
            CameraActivity.this.colorBitmap = ImageUtils.getBitmap(CameraActivity.this.picPath);
            CameraActivity.this.colorImage.setImageBitmap(CameraActivity.this.colorBitmap);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            CameraActivity.this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator shadeFadeAnim = ObjectAnimator.ofFloat(CameraActivity.this.scanLayout, "alpha", new float[]{1.0F, 0.0F});
                    shadeFadeAnim.setDuration(580L);
                    shadeFadeAnim.setInterpolator(new DecelerateInterpolator());
                    shadeFadeAnim.addListener(CameraActivity.this.shadeFadeListener);
                    shadeFadeAnim.start();
                }
            }, 400L);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };
    /**
     * At the fade's start, resetCapture(false, false) restarts the preview but leaves taking set.
     * At its end, savePageAndRestart stores the page and clears taking inside its transaction.
     */
    private Animator.AnimatorListener shadeFadeListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            CameraActivity.this.resetCapture(false, false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            CameraActivity.this.savePageAndRestart();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };
    /**
     * Re-queries temp, non-deleted pages sorted by takePhotoTime. That string sort follows time
     * order because dateFormat writes fixed-width fields from year down to milliseconds.
     */
    private RealmChangeListener<Realm> realmChangeListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm element) {
            CameraActivity.this.pages = realm.where(PageEntity.class)
                    .equalTo("isTemp", 1)
                    .equalTo("isDelete", 0)
                    .findAll().sort("takePhotoTime", Sort.ASCENDING);
            CameraActivity.this.pageCount = pages.size();
            if (CameraActivity.this.pages.size() > 0) {
                promptText.setVisibility(View.GONE);
            } else {
                promptText.setVisibility(View.VISIBLE);
            }

            // position stays -100 when no page matches currentPageNum. When several pages match,
            // the last index wins, and a scroll is attempted for each one.
            int position = -100;
            String pageAddress = "";
            for (int i = 0; i < pages.size(); i++) {
                if (CameraActivity.this.pages.get(i).getPageNum() == CameraActivity.this.currentPageNum) {
                    pageAddress = CameraActivity.this.pages.get(i).getPicUrl();
                    LogUtils.i(i, CameraActivity.this.currentPageNum);
                    if (pages.size() != 0) {
                        CameraActivity.this.scrollToPosition(pageList, i);
                    }
                    position = i;
                }
            }
            // Asks the media scanner to index the matched page's file. pageAddress stays empty
            // when nothing matched.
            CameraActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(pageAddress))));
            // The adapter gets the new results, the scroll request and the matched index.
            // needScroll is then consumed so later changes do not scroll.
            CameraActivity.this.pageAdapter.refreshData(pages, needScroll, position);
            needScroll = false;
        }
    };
    /**
     * Opens the book page preview with the note name, book id, the tapped page's id and its star
     * flag.
     */
    private CameraPreviewAdapter.OnItemClickListener pageClickListener = new CameraPreviewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(PageEntity page, int position) {
            // The taken page is shown among the book's pages, in page order.
            Intent intent = new Intent(CameraActivity.this, BookPagePreviewActivity.class);
            intent.putExtra("noteName", noteName);
            intent.putExtra("bookId", bookId);
            intent.putExtra("currentPageId", page.getPageId());
            intent.putExtra("isItemStar", page.getIsStar());
            startActivity(intent);
        }
    };
    /**
     * previewPixels holds one int per preview pixel. scale maps preview coordinates to the view;
     * for example, a screen width of 1080 with a preview height of 720 gives 1.5.
     */
    private CameraPreview.OnCameraReadyListener cameraCallback = new CameraPreview.OnCameraReadyListener() {
        @Override
        public void cameraIsReady() {
            CameraActivity.this.previewSize = CameraActivity.this.cameraPreview.getCamera().getParameters().getPreviewSize();
            CameraActivity.this.previewPixels = new int[CameraActivity.this.previewSize.width * CameraActivity.this.previewSize.height];
            CameraActivity.this.scale = (float) ScreenUtils.getScreenWidth() / (float) CameraActivity.this.previewSize.height;
            // The preview callback is registered before the loop starts, so the loop's wait on
            // previewData ends once frames arrive.
            CameraActivity.this.cameraPreview.getCamera().setPreviewCallback(CameraActivity.this.previewCallback);
            CameraActivity.this.startPreviewLoop();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_camera);
        // initViews must run first, because it finds pageList and opens Realm, which setupPageList
        // and initListeners use.
        this.initViews();
        this.setupPageList();
        this.initListeners();
        // Runs after the change listener is registered, so temp pages left from an earlier session
        // are released and the list starts from the temp pages that remain.
        this.clearTempPages();
    }

    /**
     * Starts the adapter on an empty list, which the Realm listener later replaces. The horizontal
     * layout stacks from the end, so items fill from the right side.
     */
    private void setupPageList() {
        this.pages = new ArrayList<>();
        this.pageAdapter = new CameraPreviewAdapter(this, this.pages);
        this.pageAdapter.setBackgroundHW(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        this.pageAdapter.setOnItemClickListener(this.pageClickListener);
        this.pageList.setAdapter(this.pageAdapter);
        this.pageList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.pageList.setLayoutManager(layoutManager);
    }

    private void initViews() {
        this.setFullScreen();

        this.taking = new AtomicBoolean(false);
        this.previewing = new AtomicBoolean(false);
        this.colorSlower = new AtomicBoolean(false);
        this.colorFaster = new AtomicBoolean(false);
        this.pictureTaken = new AtomicBoolean(false);
        this.vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        this.bookId = this.getIntent().getStringExtra("bookId");
        this.noteName = this.getIntent().getStringExtra("noteName");
        // The millisecond precision keeps photos taken in quick succession in a distinct order
        // when sorted by takePhotoTime.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        this.preferences = FirstPreferences.getInstance(this);
        this.cloudNative = CloudNative.getInstance();
        // Initialises the native detector from the app assets and keeps the handle for all later
        // calls.
        this.nativeHandle = this.cloudNative.initNativeAndReadXml(this.getAssets());
        this.storage = UserPreferences.getInstance(this);
        this.realm = Realm.getDefaultInstance();
        this.flashView = this.findViewById(R.id.camera_flash_view);
        this.scanLayout = this.findViewById(R.id.camera_scan_rl);
        this.cutImage = this.findViewById(R.id.camera_cut_img);
        this.printImage = this.findViewById(R.id.camera_print_img);
        this.colorImage = this.findViewById(R.id.camera_color_img);
        this.animView = this.findViewById(R.id.anim_view);
        this.pageNumLayout = this.findViewById(R.id.page_num_rl);
        this.pageText = this.findViewById(R.id.page_tv);
        this.pageRectView = this.findViewById(R.id.camera_page_rec);
        this.guideLayout = this.findViewById(R.id.camera_guide_rl);
        this.flashModeLayout = this.findViewById(R.id.camera_flash_mode_rl);
        this.backButton = findViewById(R.id.preview_no_icon_back_btn);
        this.flashModeButton = findViewById(R.id.camera_flash_mode_btn);
        this.promptText = findViewById(R.id.camera_prompt_tv);
        pageList = findViewById(R.id.camera_list);
        this.previewLayout = this.findViewById(R.id.camera_preview_layout);
        focusView = findViewById(R.id.focus_view);
        this.borderView = this.findViewById(R.id.preview_point_view);
        this.surfaceView = this.findViewById(R.id.surface_view);
        this.pageNumText = this.findViewById(R.id.page_num_tv);
        this.flashButton = this.findViewById(R.id.button_flash);
        this.shadeView = this.findViewById(R.id.camera_black_shade);
        this.guideConfirmButton = this.findViewById(R.id.camera_guide_confirm_btn);

        // The guide overlay shows until its confirm button clears the first-run preference.
        if (this.preferences.isFirstCameraGuide()) {
            this.guideLayout.setVisibility(View.VISIBLE);
        } else {
            this.guideLayout.setVisibility(View.GONE);
        }

        // Integer division happens before the multiply. For example, a width of 1080 gives 1440,
        // and 1081 gives 360 * 4 = 1440 as well.
        this.cutSize = ScreenUtils.getScreenWidth() / 3 * 4;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.cutImage.getLayoutParams();
        // For a screen width of 1080, cutSize is 1440, so both images become 1152 tall and 864
        // wide, four fifths of the preview area.
        layoutParams.height = this.cutSize * 4 / 5;
        layoutParams.width = ScreenUtils.getScreenWidth() * 4 / 5;
        this.cutImage.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) this.colorImage.getLayoutParams();
        layoutParams.height = this.cutSize * 4 / 5;
        layoutParams.width = ScreenUtils.getScreenWidth() * 4 / 5;
        this.colorImage.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) this.previewLayout.getLayoutParams();
        layoutParams.height = this.cutSize;
        this.previewLayout.setLayoutParams(layoutParams);

        // CameraPreview receives the surface callbacks and touch events, and cameraCallback runs
        // once the camera can be queried.
        this.cameraPreview = new CameraPreview(this);
        this.cameraPreview.setOnCameraReadyListener(this.cameraCallback);
        SurfaceHolder holder = this.surfaceView.getHolder();
        holder.addCallback(this.cameraPreview);
        holder.setKeepScreenOn(true);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.surfaceView.setListener(this.cameraPreview);
        this.surfaceView.setFocusView(this.focusView);

        // Gives a folder of the form <files dir>/<user id>/book/ in app-private storage.
        this.bookDirPath = getFilesDir() + File.separator + storage.getUserId() + "/book/";
    }

    private void initListeners() {
        this.flashButton.setOnClickListener(this);
        this.guideConfirmButton.setOnClickListener(this);
        this.flashModeLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        // The listener fires on Realm changes and drives every refresh of the page list and the
        // empty prompt.
        this.realm.addChangeListener(this.realmChangeListener);
    }

    /**
     * Returns at once while a loop is already marked running. The new thread exits without looping
     * when the activity is not resumed.
     */
    private void startPreviewLoop() {
        if (this.previewing.get()) {
            LogUtils.i("is already preview!");
        } else {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    if (CameraActivity.this.resumed) {
                        CameraActivity.this.previewing.set(true);

                        while (CameraActivity.this.previewing.get()) {
                            // Polls every 100 ms until a frame arrives. An interrupt ends the
                            // thread.
                            if (CameraActivity.this.previewData == null) {
                                try {
                                    Thread.sleep(100L);
                                } catch (InterruptedException e) {
                                    LogUtils.i("preview loop interrupted: " + e);
                                    return;
                                }
                            } else {
                                long startTime = System.currentTimeMillis();
                                // The native call gets the raw frame and the preview size, and
                                // returns key points, a page number, a stability flag and a
                                // bounding rectangle in preview coordinates.
                                JniEntity borderInfo = CameraActivity.this.cloudNative.getBorderPoints(CameraActivity.this.nativeHandle, CameraActivity.this.previewData, CameraActivity.this.previewSize.width, CameraActivity.this.previewSize.height);
                                CameraActivity.this.keyPoints = borderInfo.getKeyPoints();
                                CameraActivity.this.pageNum = borderInfo.getPageNum();
                                CameraActivity.this.pointsStable = borderInfo.isStable();
                                int borderX = borderInfo.getRecX();
                                int borderY = borderInfo.getRecY();
                                int borderWidth = borderInfo.getRecWidth();
                                int borderHeight = borderInfo.getRecHeight();
                                // Runs on every frame, whether or not a border was found, so the
                                // page-number badge follows the latest result.
                                CameraActivity.this.updatePageNum();
                                // Only a 24-value result is drawn. It is copied into a new array
                                // because keyPoints is overwritten by the next frame before the UI
                                // thread may run.
                                if (CameraActivity.this.keyPoints != null && CameraActivity.this.keyPoints.length == 24) {
                                    float[] points = new float[24];

                                    for (int i = 0; i < 24; ++i) {
                                        points[i] = CameraActivity.this.keyPoints[i];
                                    }

                                    CameraActivity.this.showBorder(borderX, borderY, borderWidth, borderHeight, points);
                                }

                                long endTime = System.currentTimeMillis();
                                long timeTaken = endTime - startTime;
                                LogUtils.d("algTime", timeTaken);
                                // Pads each loop pass to about 100 ms of work plus sleep.
                                CameraActivity.this.throttle(timeTaken);
                            }
                        }

                    }
                }
            })).start();
        }
    }

    /**
     * The badge shows only for a positive number while the page marker is visible, and the
     * marker's visibility comes from showBorder on earlier frames.
     */
    private void updatePageNum() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CameraActivity.this.pageNum > 0 && CameraActivity.this.pageRectView.getVisibility() == View.VISIBLE) {
                    CameraActivity.this.pageNumStable = true;
                    CameraActivity.this.pageNumLayout.setVisibility(View.VISIBLE);
                    CameraActivity.this.pageNumText.setText(CameraActivity.this.pageNum + "");
                    if (!CameraActivity.this.taking.get()) {
                        CameraActivity.this.currentPageNum = CameraActivity.this.pageNum;
                        LogUtils.i("currentPageNum " + CameraActivity.this.currentPageNum);
                    }
                } else {
                    CameraActivity.this.pageNumLayout.setVisibility(View.GONE);
                    CameraActivity.this.pageNumStable = false;
                }
            }
        });
    }

    /**
     * The marker's left margin is x * scale - (SizeUtils.dp2px(52.0F) - width) / 2. For example, x =
     * 100, scale 1.5, width 40 and 52 dp = 156 px give 150 - 58 = 92. A negative origin or
     * a non-positive size hides the border, the marker and the page number.
     */
    private void showBorder(final int x, final int y, final int width, final int height, final float[] points) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (x >= 0 && y >= 0 && width > 0 && height > 0) {
                    // The border is kept in a field because showShadeAnimation draws the shade
                    // over the last border found.
                    CameraActivity.this.border = new CutPoints(points, CameraActivity.this.scale);
                    CameraActivity.this.borderView.setVisibility(View.VISIBLE);
                    CameraActivity.this.borderView.show(CameraActivity.this.border);
                    CameraActivity.this.pageRectView.setVisibility(View.VISIBLE);
                    CameraActivity.this.borderFound = true;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) CameraActivity.this.pageRectView.getLayoutParams();
                    // The top margin uses the same centring with 33 dp and the rectangle height.
                    layoutParams.setMargins((int) ((float) x * CameraActivity.this.scale - ((float) SizeUtils.dp2px(52.0F) - (float) width) / 2.0F), (int) ((float) y * CameraActivity.this.scale - ((float) SizeUtils.dp2px(33.0F) - (float) height) / 2.0F), 0, 0);
                    CameraActivity.this.pageRectView.setLayoutParams(layoutParams);
                } else {
                    CameraActivity.this.borderFound = false;
                    CameraActivity.this.borderView.setVisibility(View.GONE);
                    CameraActivity.this.pageRectView.setVisibility(View.GONE);
                    CameraActivity.this.pageNumLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    private void capture() {
        this.takePictureInternal();
    }

    private void takePictureInternal() {
        try {
            // Only the JPEG callback is given, with no shutter or raw callbacks.
            this.cameraPreview.getCamera().takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    if (data != null) {
                        // Stopping the preview freezes the screen during the animations, and
                        // resetCapture starts it again later.
                        camera.stopPreview();
                        CameraActivity.this.pictureTaken.set(true);
                        CameraActivity.this.takenPictureData = data;
                        CameraActivity.this.showShadeAnimation();
                    } else {
                        // A null picture or a thrown exception resets both the animations and the
                        // taking flag, so the shutter works again at once.
                        CameraActivity.this.resetCapture(true, true);
                        CameraActivity.this.showMessage(R.string.take_photo_error);
                    }

                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
            this.resetCapture(true, true);
            this.showMessage(R.string.take_photo_error);
        }

    }

    /**
     * stopAnim hides the scan layout and cancels the shade and cut animators. isTaking clears the
     * taking flag. Error paths pass true for both. shadeFadeListener passes false for both, so
     * taking stays set until the page is saved.
     */
    private void resetCapture(final boolean stopAnim, boolean isTaking) {
        this.resumed = true;
        if (isTaking) {
            this.taking.set(false);
        }

        // Clearing the frame keeps the restarted loop from analysing the frame taken before the
        // capture.
        this.previewData = null;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (stopAnim) {
                    CameraActivity.this.scanLayout.setVisibility(View.GONE);
                    CameraActivity.this.cancelAnimations();
                }

                if (CameraActivity.this.cutBitmap != null && CameraActivity.this.cutBitmap.isRecycled()) {
                    CameraActivity.this.cutBitmap.recycle();
                    CameraActivity.this.cutBitmap = null;
                }

                CameraActivity.this.flashView.setVisibility(View.GONE);
                CameraActivity.this.flashView.setAlpha(0);
                CameraActivity.this.backButton.setVisibility(View.VISIBLE);
                CameraActivity.this.flashModeButton.setVisibility(View.VISIBLE);
                CameraActivity.this.shadeView.setVisibility(View.GONE);
                CameraActivity.this.cutImage.setVisibility(View.GONE);
                CameraActivity.this.colorImage.setVisibility(View.GONE);
                CameraActivity.this.flashButton.setVisibility(View.VISIBLE);
                // Restarts the preview, which takePictureInternal stopped, and re-registers the
                // frame callback before starting the loop, which returns early if one is already
                // running.
                Camera camera = CameraActivity.this.cameraPreview.getCamera();
                if (camera != null) {
                    camera.startPreview();
                    camera.setPreviewCallback(CameraActivity.this.previewCallback);
                    CameraActivity.this.startPreviewLoop();
                }

            }
        });
    }

    /**
     * This runs on the worker thread started when the shade animation ends. A null result from the
     * native cut, or a page folder that can't be made, resets both animations and the taking flag
     * and shows an error. The color processing then runs while the cut animation plays, and
     * tryShowColor decides which side starts the color animation.
     */
    private void processPicture() {
        if (FileUtils.createOrExistsDir(this.bookDirPath)) {
            // The decode supplies the bitmap and its size to the native cut. The native result
            // then replaces cutBitmap, and null means the cut failed.
            this.cutBitmap = BitmapFactory.decodeByteArray(this.takenPictureData, 0, this.takenPictureData.length);
            this.cutBitmap = this.cloudNative.getPointsAndCut(this.nativeHandle, this.takenPictureData, this.cutBitmap.getWidth(), this.cutBitmap.getHeight(), this.cutBitmap);
            if (this.cutBitmap != null) {
                // The cut animation is posted to the UI thread before the colour work starts, so
                // the two overlap.
                this.showCutAnimation();
                // The colour mode works on the bitmap in place (mode "0", no brightness change);
                // the page and its thumbnail are then written to the paths prepareSavePath chose.
                this.cloudNative.doColorMode(this.nativeHandle, this.cutBitmap, COLOR_MODE, BRIGHTNESS);
                ImageUtils.save(this.cutBitmap, this.picPath, Bitmap.CompressFormat.JPEG);
                // The thumbnail is a quarter of each side, for example 2000 x 1500 gives 500 x
                // 375. The trailing true asks ImageUtils to recycle the scaled copy after writing
                // it.
                ImageUtils.save(ImageUtils.compressByScale(this.cutBitmap, this.cutBitmap.getWidth() / 4, this.cutBitmap.getHeight() / 4), this.smallPicPath, Bitmap.CompressFormat.JPEG, true);
                // Reports that the colour file is written, which is this thread's half of the
                // handshake with tryShowColorCut.
                this.tryShowColor();
            } else {
                this.resetCapture(true, true);
                this.showMessage(R.string.do_color_error);
            }
        } else {
            this.resetCapture(true, true);
            this.showMessage(R.string.take_photo_error);
            LogUtils.e("create page directory failed");
        }
    }

    /**
     * Called from the picture callback. It hides every control and the detection overlays, draws
     * the shade over the last border, and fades it in over one second. Its end starts the save and
     * cut work.
     */
    private void showShadeAnimation() {
        this.backButton.setVisibility(View.GONE);
        this.flashModeButton.setVisibility(View.GONE);
        this.flashButton.setVisibility(View.GONE);
        this.pageNumLayout.setVisibility(View.GONE);
        this.borderView.setVisibility(View.GONE);
        this.pageRectView.setVisibility(View.GONE);
        this.shadeView.setVisibility(View.VISIBLE);
        this.shadeView.show(this.border);
        this.shadeAnimator = ObjectAnimator.ofFloat(this.shadeView, "alpha", new float[]{0.0F, 1.0F});
        this.shadeAnimator.setDuration(1000L);
        this.shadeAnimator.start();
        this.shadeAnimator.addListener(this.shadeAnimListener);
    }

    /**
     * Fades the scan layout in over one second. cutAnimListener then shows the cut bitmap and
     * starts the height sweep.
     */
    private void showCutAnimation() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CameraActivity.this.cutAnimator = ObjectAnimator.ofFloat(CameraActivity.this.scanLayout, "alpha", new float[]{0.0F, 1.0F});
                CameraActivity.this.cutAnimator.setDuration(1000L);
                CameraActivity.this.cutAnimator.addListener(CameraActivity.this.cutAnimListener);
                CameraActivity.this.cutAnimator.start();
            }
        });
    }

    /**
     * Only the shade and cut animators are kept in fields, so only those two can be cancelled
     * here.
     */
    private void cancelAnimations() {
        if (this.shadeAnimator != null && this.shadeAnimator.isRunning()) {
            LogUtils.i("blackShadeShowAnim.cancel");
            this.shadeAnimator.cancel();
        }

        if (this.cutAnimator != null && this.cutAnimator.isRunning()) {
            LogUtils.i("hideShadeAndShowCutAnim.cancel");
            this.cutAnimator.cancel();
        }

    }

    /**
     * Runs 110 ms after the scan layout fades out. The transaction updates the matched page or
     * creates one keyed by pageUuid, then clears taking, and the loop is started again.
     */
    private void savePageAndRestart() {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraActivity.this.needScroll = true;
                CameraActivity.this.recycleColorBitmap();
                CameraActivity.this.realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        String uuid;
                        String time;
                        PageEntity pageEntity;
                        if (CameraActivity.this.pageExists) {
                            uuid = UUID.randomUUID().toString();
                            // An existing page keeps its file paths, because the new photo
                            // overwrote those files. It gets a fresh uuid, is marked dirty and
                            // temp again, and its OCR text is cleared.
                            CameraActivity.this.currentPage.setIsDirty(1);
                            CameraActivity.this.currentPage.setUuid(uuid);
                            CameraActivity.this.currentPage.setIsTemp(1);
                            time = dateFormat.format(new Date(System.currentTimeMillis()));
                            CameraActivity.this.currentPage.setUpdateTime(time);
                            // The photo time is replaced only when it still holds the placeholder
                            // that clearTempPages writes. Otherwise the page keeps its original
                            // place in the takePhotoTime order.
                            if (CameraActivity.this.currentPage.getTakePhotoTime().equals("1994-06-07 08:08:08")) {
                                CameraActivity.this.currentPage.setTakePhotoTime(time);
                            }

                            CameraActivity.this.currentPage.setOcrContent(null);
                            CameraActivity.this.currentPage.setFileSize(FileUtils.getFileLength(picPath));
                        } else {
                            // createObject with pageUuid sets the primary key. The same value is
                            // stored as the uuid, and the paths come from prepareSavePath.
                            pageEntity = realm.createObject(PageEntity.class, pageUuid);
                            pageEntity.setBookId(bookId);
                            pageEntity.setNoteName(noteName);
                            pageEntity.setBucket("example-page-bucket");
                            pageEntity.setPageNum(currentPageNum);
                            pageEntity.setIsTemp(1);
                            pageEntity.setIsDirty(1);
                            pageEntity.setUuid(pageUuid);
                            pageEntity.setPicUrl(picPath);
                            pageEntity.setSmallPicUrl(smallPicPath);
                            pageEntity.setFileSize(FileUtils.getFileLength(picPath));
                            time = dateFormat.format(new Date(System.currentTimeMillis()));
                            pageEntity.setCreateTime(time);
                            pageEntity.setUpdateTime(time);
                            pageEntity.setTakePhotoTime(time);
                        }

                        // Clearing taking inside the transaction means the shutter is allowed
                        // again once the page is committed.
                        CameraActivity.this.taking.set(false);
                    }
                });
                CameraActivity.this.startPreviewLoop();
            }
        }, 110L);
    }

    private void recycleColorBitmap() {
        if (this.colorBitmap != null && this.colorBitmap.isRecycled()) {
            this.colorBitmap.recycle();
            this.colorBitmap = null;
        }

    }

    /**
     * The cut image fades out over 350 ms while the colour image fades in over 600 ms, so for a
     * time the two overlap.
     */
    private void showColorAnimation() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator cutHideAnim = ObjectAnimator.ofFloat(CameraActivity.this.cutImage, "alpha", new float[]{1.0F, 0.0F});
                cutHideAnim.setDuration(350L);
                cutHideAnim.start();
                ObjectAnimator colorShowAnim = ObjectAnimator.ofFloat(CameraActivity.this.colorImage, "alpha", new float[]{0.0F, 1.0F});
                colorShowAnim.setDuration(600L);
                colorShowAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                colorShowAnim.addListener(CameraActivity.this.colorAnimListener);
                colorShowAnim.start();
            }
        });
    }

    /**
     * A visible target is scrolled by its child's left offset. A target outside the visible
     * children goes through scrollToPosition.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView.getChildCount() == 0) {
            return;
        }
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // For example, with positions 3 to 7 visible and a target of 5, the child index is 2,
            // and the list scrolls by that child's left edge.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int left = recyclerView.getChildAt(movePosition).getLeft();
                recyclerView.scrollBy(left, 0);
            }
        } else {
            recyclerView.scrollToPosition(position);
        }

    }

    /**
     * Looks for a non-deleted page in the same note with the current page number. A match makes
     * the new shot overwrite that page's files. Otherwise a new uuid gives the names <uuid>.jpg
     * and <uuid>small.jpg.
     */
    private void prepareSavePath(final String bookDirPath) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CameraActivity.this.realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        CameraActivity.this.currentPage = realm.where(PageEntity.class).equalTo("isDelete", 0).equalTo("noteName", CameraActivity.this.noteName).equalTo("pageNum", CameraActivity.this.currentPageNum).findFirst();
                        if (CameraActivity.this.currentPage != null) {
                            CameraActivity.this.pageExists = true;
                            CameraActivity.this.picPath = CameraActivity.this.currentPage.getPicUrl();
                            CameraActivity.this.smallPicPath = CameraActivity.this.currentPage.getSmallPicUrl();
                        } else {
                            CameraActivity.this.pageExists = false;
                            CameraActivity.this.pageUuid = UUID.randomUUID().toString();
                            CameraActivity.this.picPath = bookDirPath + CameraActivity.this.pageUuid + ".jpg";
                            CameraActivity.this.smallPicPath = bookDirPath + CameraActivity.this.pageUuid + "small.jpg";
                        }

                        LogUtils.i(CameraActivity.this.pageExists, CameraActivity.this.picPath, CameraActivity.this.smallPicPath);
                    }
                });
            }
        });
    }

    // Leftover temp pages stop being temporary and get the placeholder photo time.
    private void clearTempPages() {
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CameraActivity.this.pages = CameraActivity.this.realm.where(PageEntity.class)
                        .equalTo("isTemp", 1)
                        .equalTo("isDelete", 0)
                        .findAll().sort("takePhotoTime", Sort.ASCENDING);
                // The loop walks an ArrayList copy, so clearing isTemp, which the query filters
                // on, cannot change the sequence being iterated.
                for (PageEntity pageEntity : new ArrayList<>(CameraActivity.this.pages)) {
                    pageEntity.setIsTemp(0);
                    pageEntity.setTakePhotoTime("1994-06-07 08:08:08");
                }
            }
        });
    }

    /**
     * Sleeps for the rest of a 100 ms period. For example, 30 ms of work sleeps 70 ms, while 0 ms
     * or 100 ms or more do not sleep.
     */
    private void throttle(long timeTaken) {
        if (timeTaken > 0L && timeTaken < 100L) {
            try {
                Thread.sleep((long) (100.0F - (float) timeTaken));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    // Whichever of the scan animation and the color processing finishes last starts the color animation.
    private void tryShowColorCut() {
        // Both handshake methods lock on colorFaster, so checking one flag and setting the other
        // is atomic. This one runs on the UI thread from the sweep, and tryShowColor runs on the
        // worker thread.
        synchronized (this.colorFaster) {
            if (this.colorFaster.get()) {
                LogUtils.i("get colorBitmap faster than anim");
                this.colorFaster.set(false);
                this.showColorAnimation();
            } else {
                this.colorSlower.set(true);
            }
        }

    }

    /**
     * The colour side of the handshake. If the sweep already finished it starts the colour
     * animation. Otherwise it leaves colorFaster set for tryShowColorCut.
     */
    private void tryShowColor() {
        synchronized (this.colorFaster) {
            if (this.colorSlower.get()) {
                LogUtils.i("get colorBitmap slowed than anim");
                this.colorSlower.set(false);
                this.showColorAnimation();
            } else {
                this.colorFaster.set(true);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_guide_confirm_btn:
                this.guideLayout.setVisibility(View.GONE);
                this.preferences.setIsFirstCameraGuide(false);
                break;
            case R.id.preview_no_icon_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.button_flash:
                // The shutter does nothing during a capture. Otherwise it needs a border, a steady
                // page number and steady points, and each failed check vibrates and shows a
                // warning. The page number and the points share one warning.
                if (!this.taking.get()) {
                    if (this.borderFound) {
                        if (this.pageNumStable) {
                            if (this.pointsStable) {
                                // Clearing previewing ends the detection loop before the picture
                                // is taken, and taking blocks further presses until the save or an
                                // error resets it.
                                this.previewing.set(false);
                                this.taking.set(true);
                                this.playFlashAnimation();
                                this.capture();
                            } else {
                                this.vibrateShort();
                                this.showMessage(R.string.page_num_stable_warning);
                            }
                        } else {
                            this.vibrateShort();
                            this.showMessage(R.string.page_num_stable_warning);
                        }
                    } else {
                        this.vibrateShort();
                        this.showMessage(R.string.border_take_photo_warning);
                    }
                }
                break;
            case R.id.camera_flash_mode_rl:
                this.switchFlashMode();
        }

    }

    /**
     * Vibrates for 200 ms, at most once per second, however often the shutter is pressed.
     */
    private void vibrateShort() {
        long currentMills = System.currentTimeMillis();
        if (currentMills - this.lastVibrateTime > 1000L) {
            this.vibrator.vibrate(200L);
            this.lastVibrateTime = System.currentTimeMillis();
        }

    }

    /**
     * A white-flash effect, with alpha going 0 to 1 to 0 over 300 ms. resetCapture hides the view
     * and sets its alpha back to 0 afterwards.
     */
    private void playFlashAnimation() {
        this.flashView.setVisibility(View.VISIBLE);
        this.flashView.setAlpha(0);
        this.flashAnimator = ObjectAnimator.ofFloat(this.flashView, "alpha", new float[]{0.0F, 1.0F, 0.0F});
        this.flashAnimator.setDuration(300L);
        this.flashAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        this.flashAnimator.start();
    }

    /**
     * Shows the icon for the mode being applied and passes the matching Camera.Parameters flash
     * constant to CameraPreview.
     */
    private void switchFlashMode() {
        switch (this.flashMode) {
            case 0:
                this.flashModeButton.setBackgroundResource(this.flashIcons[0]);
                this.cameraPreview.setIsOpenFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                this.flashMode = 1;
                break;
            case 1:
                this.flashModeButton.setBackgroundResource(this.flashIcons[1]);
                this.cameraPreview.setIsOpenFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                this.flashMode = 2;
                break;
            case 2:
                this.flashModeButton.setBackgroundResource(this.flashIcons[2]);
                this.cameraPreview.setIsOpenFlashMode(Camera.Parameters.FLASH_MODE_ON);
                this.flashMode = 0;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed must be true before the loop starts, or the new thread exits at once.
        this.resumed = true;
        this.startPreviewLoop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
        // The loop notices this at its next check and ends, so frames are not analysed while the
        // activity is paused.
        this.previewing.set(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sync must start before clearTempPages releases the temp pages. The listener is
        // removed before Realm closes.
        this.clearPagesOnExit();
        this.clearTempPages();
        this.realm.removeChangeListener(this.realmChangeListener);
        this.realm.close();
    }

    /**
     * Starts the sync only when the last Realm refresh counted at least one temp page.
     */
    private void clearPagesOnExit() {
        if (this.pageCount > 0) {
            startAutoSync();
        }

    }

    protected void setFullScreen() {
        // API levels 12 to 18 get a single visibility call. Level 19 and above get immersive flags
        // that hide the status and navigation bars, plus a window flag.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = this.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            this.getWindow().addFlags(134217728);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gets focus back on API 19 and above, sticky immersive mode is
        // applied again, so the bars hide once more after the user swipes them in.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During a capture, key code 4 is consumed and does nothing. Every other key, and that key
        // at other times, goes to the superclass.
        return keyCode == 4 && this.taking.get() ? true : super.onKeyDown(keyCode, event);
    }
}
