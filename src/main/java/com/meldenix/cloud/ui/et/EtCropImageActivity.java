/*
 * Lets the user rotate and frame a crop over a server image, then sends only the crop geometry to
 * the server, not the cropped pixels. onCreate reads the file entry and flags from the intent,
 * decodes either the big or the middle URL through Fresco, and keeps an ARGB_8888 copy as
 * originalBitmap for the crop view. A throttled tap on the crop button calls cropImage, which
 * turns the crop points into an origin and size that depend on the rotation, and posts them with
 * mCrop. On success it broadcasts a CropSuccessEvent, returns result 203 with the CropModel, and
 * finishes.
 */
package com.meldenix.cloud.ui.et;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.CropSuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.CropModel;
import com.meldenix.cloud.model.EtPreviewModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.cropper.CropImageView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class EtCropImageActivity extends BaseActivity implements View.OnClickListener {
    private CropImageView cropImageView;//裁剪框
    /**
     * Rotation in degrees set by the turn button; it starts at 0 and then cycles 90, 180, 270,
     * 360, 90, and cropImage treats 360 the same as 0.
     */
    private int rotated;
    /**
     * Minimum gap in milliseconds between two accepted crop taps.
     */
    public static final int MIN_CLICK_DELAY_TIME = 3000;
    private long lastClickTime = 0;
    /**
     * Crop rectangle sent to the server; cropImage fills these fields just before each request.
     */
    private int x, y, width, height;
    private EtPreviewModel.FileListBean entity;
    private String currentMode;
    private boolean isFolder;
    private int position;
    private Bitmap originalBitmap;
    private boolean hasBig;
    /**
     * True from the request's onStart until its response, failure or error; while true, crop taps
     * and the back key are ignored.
     */
    private boolean isRun = false;
    /**
     * Server codes that show the crop-failure message; any other failure code shows nothing.
     */
    public static final int CANNOT_CUT_FILE = 1036;
    public static final int BAD_JPEG_IMG = 1037;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_crop_image);
        // The entry must be present, because its big or middle URL is read below without a null
        // check.
        entity = (EtPreviewModel.FileListBean) getIntent().getSerializableExtra("image");
        currentMode = getIntent().getStringExtra("mode");
        isFolder = getIntent().getBooleanExtra("isFolder", false);
        position = getIntent().getIntExtra("position", 0);
        hasBig = getIntent().getBooleanExtra("hasBig", false);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_layout_turn_right).setOnClickListener(this);
        findViewById(R.id.crop_btn).setOnClickListener(this);
        cropImageView = findViewById(R.id.cropImageView);
        //上个页面传过来的图片对象
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(hasBig ? entity.getBig() : entity.getMiddle()))
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);

        // CallerThreadExecutor runs these callbacks on whatever thread delivers the result, so any
        // view work is posted to the UI thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(final Bitmap bitmap) {
                // The pipeline's bitmap is only guaranteed valid during this callback, so a
                // private copy is kept for cropping and display.
                final Bitmap copy = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        originalBitmap = copy;
                        cropImageView.setImageBitmap(originalBitmap);
                    }
                });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage(R.string.request_server_error);
                    }
                });
            }
        }, CallerThreadExecutor.getInstance());

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_layout_turn_right:
                // Each tap adds 90 degrees, for example 270 becomes 360; at 360 the next tap wraps
                // to 90 rather than to 0.
                int newRotated = rotated == 360 ? 90 : rotated + 90;
                rotated = newRotated;
                cropImageView.setRotatedDegrees(newRotated);
                break;
            case R.id.crop_btn:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Taps less than 3000 ms after the last accepted tap are dropped, as are taps
                // while a request is still running.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME && !isRun) {
                    lastClickTime = currentTime;
                    cropImage();
                }
                break;
        }
    }

    private void cropImage() {
        // Cleared here; the request's onStart sets it again.
        isRun = false;
        // Returns silently if the image has not decoded yet or failed to load.
        if (originalBitmap == null) {
            return;
        }
        Bitmap croppedImage = cropImageView.getCroppedImage();
        // The points come as x,y pairs; the rotation picks the pair used as the origin: 0 and 360
        // use indices 0–1, 90 uses 2–3, 180 uses 4–5, and 270 uses 6–7.
        float[] roundPoints = cropImageView.getCropPoints();
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        // The origin corner of the crop area depends on the rotation; width and height swap at 90/270
        switch (rotated) {
            case 0:
                x = (int) roundPoints[0];
                y = (int) roundPoints[1];
                width = croppedImage.getWidth();
                height = croppedImage.getHeight();
                break;
            case 90:
                x = (int) roundPoints[2];
                y = (int) roundPoints[3];
                width = croppedImage.getHeight();
                height = croppedImage.getWidth();
                break;
            case 180:
                x = (int) roundPoints[4];
                y = (int) roundPoints[5];
                width = croppedImage.getWidth();
                height = croppedImage.getHeight();
                break;
            case 270:
                x = (int) roundPoints[6];
                y = (int) roundPoints[7];
                width = croppedImage.getHeight();
                height = croppedImage.getWidth();
                break;
            case 360:
                x = (int) roundPoints[0];
                y = (int) roundPoints[1];
                width = croppedImage.getWidth();
                height = croppedImage.getHeight();
                break;
        }
        // Every number is sent as a string: the original bitmap size, the rotation and the
        // rectangle. The mode is the constant "flatten" plus the mode from the intent.
        HttpManager.getInstance().request().mCrop(
                UserPreferences.getInstance(this).getUserId(),
                entity.getId(),
                "flatten",
                currentMode,
                originalWidth + "",
                originalHeight + "",
                rotated + "",
                x + "",
                y + "",
                width + "",
                height + "",
                CropModel.class,
                new MiaoHttpManager.Callback<CropModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog(true, false);
                        isRun = true;
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<CropModel> entity) {
                        hideProgressDialog();
                        isRun = false;
                        CropModel cropModel = entity.getBody();
                        Intent intent = new Intent();
                        intent.putExtra("cropEntity", cropModel);
                        // The event carries the position and folder flag from the intent, so
                        // listeners can find which item changed.
                        CropSuccessEvent cropSuccessEvent = new CropSuccessEvent(EventType.CROP_SUCCESS, position, isFolder, cropModel);
                        EventBus.getDefault().post(cropSuccessEvent);
                        // The caller also receives the CropModel in the "cropEntity" extra under
                        // result code 203.
                        setResult(203, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<CropModel> entity) {
                        isRun = false;
                        hideProgressDialog();
                        if (entity.getCode() == CANNOT_CUT_FILE) {
                            showMessage(R.string.crop_image_failure);
                        } else if (entity.getCode() == BAD_JPEG_IMG) {
                            showMessage(R.string.crop_image_failure);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        isRun = false;
                        hideProgressDialog();
                        showMessage(R.string.request_server_error);
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a crop request is in flight, so the screen cannot close before
        // its callbacks run.
        if (!isRun) {
            super.onBackPressed();
        }
    }
}
