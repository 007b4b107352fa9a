/*
 * Lets the user mark wrong-answer regions on a page image and submits them for server-side
 * cropping. The image is fetched through Fresco and shown in a CropImageView. Each crop press
 * stores the current selection as a PositionListModel and burns a red frame with a numbered badge
 * into a mutable copy of the bitmap. Finish adds the selection still open, sends all regions with
 * the image size, then polls a background thread until the server reports 100 percent. Then it
 * opens the wrong-question list. The isRun flag is shared by the UI thread and the polling thread:
 * it blocks back presses and crop presses, and its reset on the UI thread ends the polling loop.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.model.AuraFileTotalModel;
import com.meldenix.cloud.model.BaseModel;
import com.meldenix.cloud.model.PositionListModel;
import com.meldenix.cloud.model.WrongQuestionModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.cropper.CropImageView;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AuraMateSelectWrongQuestionActivity extends AuramateBaseActivity implements View.OnClickListener {

    /**
     * File record passed as a Serializable extra. It supplies the image URLs and the id sent to
     * the crop request.
     */
    private AuraFileTotalModel.FileListBean entity;
    private String ownerId;
    private int position;
    private UserPreferences userPreferences;
    private boolean isFolder;
    private List<PositionListModel> positionListModels;
    private String tagId;
    private String currentMode;
    /**
     * Chooses the single (big) URL over the middle-size one when loading the image.
     */
    private boolean hasBig;


    /**
     * 框选操作
     */
    private int[] wrongCircles = {R.mipmap.wrong_circle_1, R.mipmap.wrong_circle_2
            , R.mipmap.wrong_circle_3, R.mipmap.wrong_circle_4
            , R.mipmap.wrong_circle_5, R.mipmap.wrong_circle_6
            , R.mipmap.wrong_circle_7, R.mipmap.wrong_circle_8
            , R.mipmap.wrong_circle_9};
    //图片旋转的角度
    private int rotated;
    private View imgBack;
    private CropImageView cropImageView;
    private TextView cropBtn;
    private TextView finishBtn;
    /**
     * Starts as a copy of the decoded image, and each crop replaces it with the marked copy. Its
     * width and height are the size sent to the server.
     */
    private Bitmap originalBitmap;

    //裁剪页面 裁剪区域 坐标 以及 宽高
    private int x;
    /**
     * Set by addToCutList from the latest selection and read right after by cropImage to place the
     * frame and badge.
     */
    private int y;
    private int width;
    private int height;
    /**
     * Time of the last accepted crop press, used for the 800 ms debounce.
     */
    private long lastClickTime = 0;

    public static final int CANNOT_CUT_FILE = 1036;
    public static final int BAD_JPEG_IMG = 1037;

    /**
     * Counts confirmed regions and indexes wrongCircles, so badge N is drawn for the N-th region.
     */
    private int wrongCount = 0;
    public final static int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Set while a submission is in progress. The polling loop runs only while it stays true.
     */
    private boolean isRun = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this,getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_select_wrong_question);
        initComponent();
        registerEvent();
    }

    private void registerEvent() {
        imgBack.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        cropBtn.setOnClickListener(this);
        setNetListener();
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        positionListModels = new ArrayList<PositionListModel>();
        ownerId = getIntent().getStringExtra("ownerId");
        entity = (AuraFileTotalModel.FileListBean) getIntent().getSerializableExtra("image");
        tagId = getIntent().getStringExtra("tagId");
        currentMode = getIntent().getStringExtra("mode");
        isFolder = getIntent().getBooleanExtra("isFolder", false);
        position = getIntent().getIntExtra("position", 0);
        hasBig = getIntent().getBooleanExtra("hasBig",false);

        imgBack = findViewById(R.id.img_back);
        finishBtn = findViewById(R.id.finish_btn);
        cropBtn = findViewById(R.id.crop_btn);
        cropImageView = findViewById(R.id.cropImageView);

        // The URL is chosen once here. Whichever copy loads is the bitmap whose width and height
        // go to the server.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(hasBig ? getBigUrl(entity) : getMiddleUrl(entity)))
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);

        // With CallerThreadExecutor the callbacks run on whatever thread delivers the result, so
        // view updates are posted through runOnUiThread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The pipeline owns the bitmap only during this callback, so a copy is kept.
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
                        cropBtn.setEnabled(false);
                        finishBtn.setEnabled(false);
                        showMessage(R.string.request_server_error);
                    }
                });
            }
        }, CallerThreadExecutor.getInstance());
    }

    private String getBigUrl(AuraFileTotalModel.FileListBean entity) {
        return entity.getSingle();
    }

    private String getMiddleUrl(AuraFileTotalModel.FileListBean entity) {
        return entity.getMiddleSingle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {// 返回
            // Closes the screens above the preview screen and leaves the preview screen open.
            ActivityUtils.finishToActivity(AuraMatePreviewActivity.class,false);
        } else if (id == R.id.crop_btn) {
            //800毫秒内防止重复点击
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // A press counts only if more than 800 ms have passed and no submission is running.
            // For example, presses at 1000 and 1500 ms: the second is dropped because 500 is not
            // greater than 800.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME && !isRun) {
                lastClickTime = currentTime;
                cropImage();
            }
        } else if (id == R.id.finish_btn) {
            selectWrongQuestion();
        }
    }

    /**
     * The crop request runs on a new thread. Results come back through generatePdfSuccess and
     * generatePdfFailed, which switch to the UI thread.
     */
    private void selectWrongQuestion() {
        addToCutList();
        // The open selection is serialized together with the confirmed ones, then removed again.
        // This leaves the list at the confirmed regions, so retrying Finish does not repeat
        // entries. For example, with two crops done, the JSON holds three regions and the list
        // returns to two.
        final String positions = new Gson().toJson(positionListModels);
        positionListModels.remove(positionListModels.size() - 1);
        int imageWidth = originalBitmap.getWidth();
        int imageHeight = originalBitmap.getHeight();

        // Set before the thread starts so the back key and the crop button are blocked, and so the
        // polling loop is allowed to run.
        isRun = true;
        showProgressDialog(true);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MiaoHttpEntity baseModelMiaoHttpEntity = HttpManager.getInstance().request()
                            .questionCrop(userPreferences.getUserId()
                                    , entity.getId()
                                    , "1"
                                    , "" + imageWidth
                                    , "" + imageHeight
                                    , "" + rotated
                                    , tagId
                                    , ownerId
                                    , positions
                                    , BaseModel.class);
                    // A null response is reported as a failure and ends the thread before any
                    // polling.
                    if (baseModelMiaoHttpEntity == null){
                        generatePdfFailed();
                        return;
                    }
                    if (baseModelMiaoHttpEntity.getCode() == 1000) {
                        // Polls for the result using the id from the first response's body. Code
                        // 1039 waits one second and asks again. Code 1000 at percent 100 reports
                        // success and stops the loop. Other codes report failure. The loop also stops once
                        // the UI thread clears isRun.
                        while (isRun) {
                            MiaoHttpEntity<WrongQuestionModel> miaoHttpEntity = HttpManager.getInstance().request()
                                    .questionCropResult(userPreferences.getUserId(), "" + baseModelMiaoHttpEntity.getBody(), WrongQuestionModel.class);

                            // A null poll reports failure and loops again. The loop ends once the
                            // posted failure handler clears isRun on the UI thread.
                            if (miaoHttpEntity == null){
                                generatePdfFailed();
                                continue;
                            }

                            if (miaoHttpEntity.getCode() == 1039) {
                                Thread.sleep(1000);
                            } else if (miaoHttpEntity.getCode() == 1000) {
                                // A code 1000 response below 100 percent asks again right away,
                                // with no one-second wait.
                                if (miaoHttpEntity.getBody().getPercent() == 100) {
                                    isRun = false;
                                    generatePdfSuccess();
                                }
                            } else {
                                // Other codes report failure but do not break the loop. It stops
                                // only after the UI thread clears isRun.
                                generatePdfFailed();
                            }
                        }
                    } else {
                        generatePdfFailed();
                    }
                } catch (Exception e) {
                    CZURLogUtilsKt.logE(e.toString());
                    generatePdfFailed();
                }
            }
        });
        t.start();
    }

    /**
     * Clearing isRun here is what stops a polling loop that is still running and allows back
     * presses again.
     */
    private void generatePdfFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isRun = false;
                hideProgressDialog();
                showMessage(R.string.request_server_error);
            }
        });
    }

    /**
     * Opens the list screen with isNormal false plus the owner, tag and equipment ids. This screen
     * stays in the back stack.
     */
    private void generatePdfSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                isRun = false;
                Intent intent1 = new Intent(AuraMateSelectWrongQuestionActivity.this, AuraMateWrongQuestionActivity.class);
                intent1.putExtra("isNormal", false);
                intent1.putExtra("equipmentId",equipmentId);
                intent1.putExtra("ownerId",ownerId);
                intent1.putExtra("tagId",tagId);
                ActivityUtils.startActivity(intent1);
            }
        });
    }


    /**
     * 裁剪图片
     */
    private void cropImage() {
        // Badges exist for nine regions, indexes 0 to 8. Crop presses are refused once eight
        // regions are marked, which leaves the ninth for the selection Finish adds.
        if (wrongCount > 7) {
            showMessage(R.string.over_range_than_9);
        } else {
            isRun = false;
            addToCutList();
            // A Canvas needs a mutable bitmap, so the marks are drawn on a mutable copy rather
            // than on the current bitmap.
            Bitmap originalBitmap = this.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(originalBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFF07574);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(SizeUtils.dp2px(1));
            // Frame around the stored selection, 1 dp wide in the same red as the badge.
            canvas.drawRect(x, y, x + width, y + height, paint);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFF07574);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(SizeUtils.dp2px(1));
            // A 12 dp square badge sits in the region's top-right corner. For example, at 3x
            // density with x=100 and width=300, it spans 364 to 400 horizontally and y to y+36
            // vertically.
            RectF rectF = new RectF(x + width - SizeUtils.dp2px(12), y, x + width, y + SizeUtils.dp2px(12));
            canvas.drawBitmap(ImageUtils.getBitmap(wrongCircles[wrongCount]), null, rectF, paint);

            // Counted only after drawing, so the badge index starts at 0 for the first region.
            wrongCount++;
            // The crop view is reset before the marked bitmap goes in, so the next selection
            // starts fresh.
            cropImageView.clearImage();
            cropImageView.clearAspectRatio();
            cropImageView.wrongCountAdded();
            cropImageView.setImageBitmap(originalBitmap);
            int height = ScreenUtils.getScreenHeight();
            int width = ScreenUtils.getScreenWidth();
            // Later crops draw onto this marked bitmap, so earlier frames and badges build up on
            // it.
            this.originalBitmap = originalBitmap;
        }
    }

    /**
     * 保存裁剪之后的数据
     */
    private void addToCutList() {
        // The first pair of crop points is used as the region's origin, and its size comes from
        // the cropped bitmap. These values are stored both in the fields used for drawing and in a
        // new PositionListModel.
        Bitmap bitmap = cropImageView.getCroppedImage();
        float[] points1 = cropImageView.getCropPoints();
        x = (int) points1[0];
        y = (int) points1[1];
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        PositionListModel model = new PositionListModel();
        model.setCutX((int) points1[0]);
        model.setCutY((int) points1[1]);
        model.setCutHeight(bitmap.getHeight());
        model.setCutWidth(bitmap.getWidth());
        positionListModels.add(model);
    }

    @Override
    public void onBackPressed() {
        // Back presses do nothing while a submission is running.
        if (!isRun) {
            super.onBackPressed();
        }
    }

    /**
     * Always false for this screen, unlike the Wi-Fi search screen, which depends on equipmentId.
     */
    @Override
    public boolean PCNeedFinish() {
        return false;
    }
}
