/*
 * Loads a preview image with Fresco and lets the user rotate and crop it in CropImageView. The
 * crop is then sent to the Et service as numbers rather than as pixels. The hasBig extra chooses
 * the file's big or middle URL, and the decoded bitmap is copied and handed to the view on the UI
 * thread. Each crop sends the original bitmap size, the rotation and an x, y, width and height
 * taken from the crop points. On success it posts CROP_SUCCESS, sets result code 203 with the
 * CropModel, and finishes. Crop clicks are ignored within 3000 ms of the last accepted one or
 * while isCropping is true, and back presses are ignored while isCropping is true.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.CropEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.model.CropModel;
import com.meldenix.global.cloud.model.EtPreviewModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.cropper.CropImageView;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class EtCropImageActivity extends BaseActivity implements View.OnClickListener {
    private CropImageView cropImageView;
    /**
     * Degrees applied to the view; turns cycle 90, 180, 270, 360, then 90 again, and 0 holds only
     * before the first turn.
     */
    private int rotation;
    /**
     * Copy of the decoded image; it is null until loading succeeds, and cropImage returns early
     * while it is null.
     */
    private Bitmap bitmap;
    private EtPreviewModel.FileListBean fileBean;
    private String mode;
    /**
     * True from the request's onStart until its response, failure or error; it blocks crop clicks
     * and back presses.
     */
    private boolean isCropping;
    /**
     * Time in ms of the last accepted crop click; starting at 0 lets the first click pass the 3000
     * ms check.
     */
    private long lastClickTime = 0L;
    /**
     * Crop rectangle sent to the service, filled in cropImage from the crop points picked for the
     * current rotation.
     */
    private int cropX;
    private int cropY;
    private int cropWidth;
    private int cropHeight;
    /**
     * 用于更新预览列表的两个参数
     */
    private boolean isFolder;
    private int position;

    /**
     * 获取大图
     */
    private boolean hasBig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // The dialog stays up until the image load succeeds or fails.
        showProgressDialog();
        // The image extra must be present, because its URL is read right below.
        fileBean = (EtPreviewModel.FileListBean) getIntent().getSerializableExtra("image");
        mode = getIntent().getStringExtra("mode");
        isFolder = getIntent().getBooleanExtra("isFolder", false);
        position = getIntent().getIntExtra("position", 0);
        hasBig = getIntent().getBooleanExtra("hasBig", false);

        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_layout_turn_right).setOnClickListener(this);
        findViewById(R.id.crop_btn).setOnClickListener(this);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        // hasBig true selects the big URL; otherwise the middle one is loaded.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(hasBig ? fileBean.getBig() : fileBean.getMiddle()))
                .build();
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, EtCropImageActivity.this)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(final Bitmap bmp) {
                        // The pipeline owns bmp only for this callback, so a copy is kept.
                        final Bitmap copy = bmp != null ? bmp.copy(Bitmap.Config.ARGB_8888, false) : null;
                        // The subscriber may run off the main thread, so the field and view are
                        // updated through runOnUiThread; a null bmp leaves bitmap null, and crop
                        // clicks then do nothing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bitmap = copy;
                                cropImageView.setImageBitmap(bitmap);
                                hideProgressDialog();
                            }
                        });
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // On failure only the dialog closes; bitmap stays null, so crop does
                        // nothing and the user can only go back.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                            }
                        });
                    }
                }, com.facebook.common.b.a_2.a());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.crop_btn:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Example: a click at 10000 ms after an accepted one at 8000 ms is ignored, since
                // 2000 is not over 3000; a click at 11001 passes if no crop is running.
                if (currentTime - lastClickTime > 3000L && !isCropping) {
                    lastClickTime = currentTime;
                    cropImage();
                }
                break;
            case R.id.btn_layout_turn_right:
                // Starting from 0 the values go 90, 180, 270, 360, then wrap to 90, so 0 never
                // returns and 360 stands for the upright image.
                rotation = rotation != 360 ? rotation + 90 : 90;
                cropImageView.setRotatedDegrees(rotation);
                break;
            default:
                break;
        }
    }

    private void cropImage() {
        isCropping = false;
        // Without a loaded bitmap there is no original size to send, so no request is made.
        if (bitmap == null) {
            return;
        }
        //生成一张新的图片
        Bitmap result = cropImageView.getCroppedImage();
        //获取原图四个点位置
        float[] coordinates = cropImageView.getCropPoints();
        //原图长宽
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        //手动矫正时的角度
        switch (rotation) {
            case 0:
                cropX = (int) coordinates[0];
                cropY = (int) coordinates[1];
                cropWidth = (int) result.getWidth();
                cropHeight = (int) result.getHeight();
                break;
            case 90:
                cropX = (int) coordinates[2];
                cropY = (int) coordinates[3];
                cropWidth = (int) result.getHeight();
                cropHeight = (int) result.getWidth();
                break;
            case 180:
                cropX = (int) coordinates[4];
                cropY = (int) coordinates[5];
                cropWidth = (int) result.getWidth();
                cropHeight = (int) result.getHeight();
                break;
            case 270:
                cropX = (int) coordinates[6];
                cropY = (int) coordinates[7];
                cropWidth = (int) result.getHeight();
                cropHeight = (int) result.getWidth();
                break;
            case 360:
                cropX = (int) coordinates[0];
                cropY = (int) coordinates[1];
                cropWidth = (int) result.getWidth();
                cropHeight = (int) result.getHeight();
                break;
        }

        // Every number is sent as a decimal string made by concatenating with an empty string; for
        // example, a width of 1080 is sent as "1080". The strings are sent alongside "flatten" and
        // mode.
        ApiClient.getInstance().getEtService()
                .cropImage(SessionManager.getInstance(this).getUserId(), fileBean.getId(), "flatten", mode, originalWidth + "",
                        originalHeight + "", rotation + "", cropX + "", cropY + "", cropWidth + "", cropHeight + "",
                        CropModel.class, new HttpClientHolder.RequestCallback<CropModel>() {
                            @Override
                            public void onStart() {
                                showProgressDialog(true, false);
                                // isCropping is set here, not before the call, so blocking clicks
                                // and back presses depends on the client calling onStart.
                                isCropping = true;
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<CropModel> response) {
                                hideProgressDialog();
                                LogUtils.b(new Gson().toJson(response));
                                isCropping = false;
                                CropModel model = response.getData();
                                Intent data = new Intent();
                                // The same CropModel goes into the result intent and the event;
                                // the event also carries the position and isFolder extras.
                                data.putExtra("cropEntity", model);
                                //发送事件通知
                                EventBus.getDefault().post(new CropEvent(EventType.CROP_SUCCESS, position, isFolder, model));
                                // Result code 203 is used instead of RESULT_OK, so a caller
                                // started for result has to check for 203 to read cropEntity.
                                setResult(203, data);
                                finish();
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<CropModel> response) {
                                isCropping = false;
                                hideProgressDialog();
                                //矫正失败
                                if (response.getCode() == 1036) {
                                    showMessage(R.string.crop_image_failure);
                                } else if (response.getCode() == 1037) {
                                    showMessage(R.string.crop_image_failure);
                                }
                            }

                            @Override
                            public void onError(Exception exception) {
                                isCropping = false;
                                hideProgressDialog();
                                showMessage(R.string.request_server_error);
                            }
                        });
    }

    @Override
    public void onBackPressed() {
        // Back presses are dropped while a crop request is marked as running, so the screen cannot
        // close before its result arrives.
        if (!isCropping) {
            super.onBackPressed();
        }
    }
}
