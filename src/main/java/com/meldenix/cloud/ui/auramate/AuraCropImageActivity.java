/*
 * Crops one file image, passed in the "image" extra, on the server. It loads the big or middle URL
 * through the Fresco pipeline into a CropImageView. The user rotates in 90-degree steps, and the
 * crop button sends the crop rectangle, the loaded image's size and the rotation to the auraCrop
 * request. On success it posts an AuraCropSuccessEvent carrying the incoming position and isFolder
 * flag, returns result 203 with the response body, and closes. The isRun flag, a 3-second gap
 * between crop taps and a null check on the loaded bitmap together stop overlapping requests.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.AuraCropSuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.AuraCropModel;
import com.meldenix.cloud.model.AuraFileTotalModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.cropper.CropImageView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class AuraCropImageActivity extends AuramateBaseActivity implements View.OnClickListener {

    private CropImageView cropImageView;
    private AuraFileTotalModel.FileListBean entity;
    private Bitmap originalBitmap;
    /**
     * Rotation in degrees applied to the crop view. It starts at 0 and is changed only by the
     * turn-right button.
     */
    private int rotated;
    /**
     * Crop rectangle sent to the server, computed in cropImage from the crop points and the
     * cropped bitmap.
     */
    private int x, y, width, height;
    private String ownerId;
    /**
     * Server failure codes that show the crop failure message; both codes show the same text.
     */
    public static final int CANNOT_CUT_FILE = 1036;
    public static final int BAD_JPEG_IMG = 1037;

    /**
     * Minimum gap in milliseconds between two accepted crop taps.
     */
    public static final int MIN_CLICK_DELAY_TIME = 3000;
    private long lastClickTime = 0;
    private String currentMode;
    private boolean isFolder;
    private int position;
    private boolean hasBig;
    /**
     * True while a crop request is running. It blocks further crop taps and the back key.
     */
    private boolean isRun = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(AuraCropImageActivity.this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(AuraCropImageActivity.this, false);
        setContentView(R.layout.activity_crop_image);
        entity = (AuraFileTotalModel.FileListBean) getIntent().getSerializableExtra("image");
        currentMode = getIntent().getStringExtra("mode");
        isFolder = getIntent().getBooleanExtra("isFolder", false);
        position = getIntent().getIntExtra("position", 0);
        hasBig = getIntent().getBooleanExtra("hasBig", false);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_layout_turn_right).setOnClickListener(this);
        findViewById(R.id.crop_btn).setOnClickListener(this);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        ownerId = getIntent().getStringExtra("ownerId");

        // hasBig picks the full-size URL, otherwise the middle-size one. The bitmap loaded here
        // sets the width and height sent with the crop.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(hasBig ? getBigUrl(entity) : getMiddleUrl(entity))).build();

        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline's bitmap belongs to its closeable reference and is released after
                // the callback, so a copy is taken here, on the calling thread, before moving to
                // the UI thread.
                final Bitmap ownBitmap = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Until this runs, originalBitmap is null and the crop button does
                        // nothing.
                        originalBitmap = ownBitmap;
                        cropImageView.setImageBitmap(originalBitmap);
                    }
                });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, CallerThreadExecutor.getInstance());

        setNetListener();
    }

    private String getBigUrl(AuraFileTotalModel.FileListBean entity) {
        return entity.getSingle();
    }

    private String getMiddleUrl(AuraFileTotalModel.FileListBean entity) {
        return entity.getMiddleSingle();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_layout_turn_right:
                // Rotation cycles 0, 90, 180, 270, 360, then back to 90. Example: the fifth tap
                // gives 360 and the sixth gives 90, so 0 occurs only before the first tap.
                // cropImage treats 0 and 360 the same.
                rotated = rotated == 360 ? 90 : rotated + 90;
                cropImageView.setRotatedDegrees(rotated);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.crop_btn:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // A crop starts only when 3 s have passed since the last accepted tap, no request
                // is running and the image has loaded.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME && !isRun && originalBitmap != null) {
                    lastClickTime = currentTime;
                    cropImage();
                }
                break;
        }
    }

    private void cropImage() {
        isRun = false;
        Bitmap bitmap = cropImageView.getCroppedImage();
        float[] cropPoints = cropImageView.getCropPoints();
        int optimizeBitmapWidth = originalBitmap.getWidth();
        int optimizeBitmapHeight = originalBitmap.getHeight();
        // The crop points come in x,y pairs for four corners, and the rotation picks which pair is
        // the origin. For 90 and 270 the cropped bitmap is turned, so its sides are swapped.
        // Example: at 90, a 300×200 cropped bitmap gives width 200 and height 300.
        switch (rotated) {
            case 0:
                x = (int) cropPoints[0];
                y = (int) cropPoints[1];
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                break;
            case 360:
                x = (int) cropPoints[0];
                y = (int) cropPoints[1];
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                break;
            case 90:
                x = (int) cropPoints[2];
                y = (int) cropPoints[3];
                width = bitmap.getHeight();
                height = bitmap.getWidth();
                break;
            case 180:
                x = (int) cropPoints[4];
                y = (int) cropPoints[5];
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                break;
            case 270:
                x = (int) cropPoints[6];
                y = (int) cropPoints[7];
                width = bitmap.getHeight();
                height = bitmap.getWidth();
                break;
        }
        UserPreferences userPreferences = UserPreferences.getInstance(this);
        // Every number is sent as a decimal string, including the rotation and the bitmap size
        // read above.
        HttpManager.getInstance().request()
                .auraCrop(userPreferences.getUserId(), entity.getId(), "1", optimizeBitmapWidth + "", optimizeBitmapHeight + "", rotated + "", x + "", y + "", width + "", height + "", ownerId, AuraCropModel.class, new MiaoHttpManager.Callback<AuraCropModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog(true, false);
                        // Set only once the request starts, which locks out back and repeat crops
                        // until one of the callbacks below clears it.
                        isRun = true;
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<AuraCropModel> entity) {
                        hideProgressDialog();
                        isRun = false;
                        AuraCropModel body = entity.getBody();
                        Intent intent = new Intent();
                        intent.putExtra("cropEntity", body);
                        // The event and the 203 result both carry the same response body. The
                        // event also carries the position and folder flag received at launch.
                        EventBus.getDefault().post(new AuraCropSuccessEvent(EventType.AURA_CROP_SUCCESS, position, isFolder, body));
                        setResult(203, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<AuraCropModel> entity) {
                        isRun = false;
                        hideProgressDialog();
                        // Failure codes other than the two listed only dismiss the dialog and show
                        // no message.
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
                });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request runs, so the screen stays open until a callback clears
        // isRun.
        if (isRun)
            return;
        super.onBackPressed();
    }

    @Override
    protected boolean PCNeedFinish() {
        return false;
    }
}
