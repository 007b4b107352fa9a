/*
 * Loads an image from the "url" extra into a crop view, runs OCR on the cropped area in a chosen
 * language, and passes the text on to a result screen. The language list is filled first, and the
 * saved language name sets the engine type before any click. The OCR button crops the image and
 * pads small crops, then picks one of two paths: the on-device engine on an IO thread when type is
 * not -1, or a cloud token request followed by a cloud OCR request when it is -1. Both paths store
 * resultText and end the button's loading. The button's finish listener then opens the result
 * activity, or it shows a failure and resets the button. isRun blocks a second run and the back
 * key until a failure clears it.
 */
package com.meldenix.cloud.ui.et;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.OcrAgainEvent;
import com.meldenix.cloud.model.BaiduOcrSpotWay;
import com.meldenix.cloud.model.BaiduTokenModel;
import com.meldenix.cloud.model.BaiduWordModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.ui.component.cropper.CropImageView;
import com.meldenix.cloud.ui.component.dialog.CommonPickDialog;
import com.meldenix.cloud.util.validator.Validator;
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
import com.fenvatia.docsmatter.engine.DOcrEngine;
import com.fenvatia.docsmatter.vo.Document;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class EtOcrActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Minimum gap in milliseconds between two accepted OCR clicks.
     */
    public static final int MIN_CLICK_DELAY_TIME = 3000;
    private long lastClickTime = 0;
    private CommonPickDialog commonPickDialog;
    private ProgressButton ocrBtn;
    private String resultText;
    private CropImageView cropImageView;
    /**
     * True from the start of a run until failedDelay clears it; while it is set, onClick and
     * onBackPressed do nothing.
     */
    private boolean isRun = false;
    /**
     * Engine type sent to startOCR; the default 2 matches the Simplified Chinese branch of
     * chooseType.
     */
    private int type = 2;
    private String[] languages;
    private UserPreferences userPreferences;
    /**
     * Set first by initLanguageType, then replaced by the "position" extra in onCreate, and
     * finally forwarded to the result activity.
     */
    private int position;
    private String url;
    private String fileId;
    /**
     * Keeps the padded copy made for small crops so recycleBitmap can free it when the run
     * finishes.
     */
    private Bitmap bigBitmap;
    private Bitmap originalBitmap;
    /**
     * Time the current run started; successDelay uses it to keep the loading animation visible for
     * at least one second.
     */
    private long currentLoginTime;
    private OkHttpClient okHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_et_ocr);
        userPreferences = UserPreferences.getInstance(this);
        initLanguage();
        // This must run after initLanguage, because it indexes into languages. It runs while
        // position is still 0, so an unmatched saved language falls back to index 0.
        initLanguageType();

        url = getIntent().getStringExtra("url");
        fileId = getIntent().getStringExtra("fileId");
        position = getIntent().getIntExtra("position", 0);

        findViewById(R.id.et_ocr_choose_btn).setOnClickListener(this);
        ocrBtn = findViewById(R.id.et_ocr_btn);
        ocrBtn.setOnClickListener(this);
        ocrBtn.setOnProgressFinishListener(onProgressFinish);
        findViewById(R.id.img_back).setOnClickListener(this);


        cropImageView = findViewById(R.id.cropImageView);
        // Long ten-minute timeouts, because the cloud calls upload a whole base64 JPEG.
        okHttpClient = new OkHttpClient.Builder().
                connectTimeout(10, TimeUnit.MINUTES).
                readTimeout(10, TimeUnit.MINUTES).
                build();

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).
                build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().
                fetchDecodedImage(imageRequest, this);
        // With CallerThreadExecutor the callback runs on whatever thread delivers the result, so
        // the view is updated through runOnUiThread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline's bitmap is only valid during this callback, so an ARGB_8888 copy
                // is kept instead.
                final Bitmap copy = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        originalBitmap = copy;
                        cropImageView.setImageBitmap(originalBitmap);
                    }
                });
            }

            // When loading fails, originalBitmap stays null and cropImage returns without starting
            // a run.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, CallerThreadExecutor.getInstance());

    }

    private void initLanguage() {
        languages = new String[]{
                getString(R.string.Simplified_CHN),
                getString(R.string.English),
                getString(R.string.Traditional_CHN),
                getString(R.string.Japanese),
                getString(R.string.French),
                getString(R.string.Spanish),
                getString(R.string.Portuguese),
                getString(R.string.Italian),
                getString(R.string.Russian),
                getString(R.string.Danish),
                getString(R.string.Swedish),
        };
    }

    // Maps the chosen language to the OCR engine type; -1 selects cloud OCR
    private void chooseType(String repone) {
        if ("中简+英".equals(repone)) {
            type = -1;
        } else if (getString(R.string.Simplified_CHN).equals(repone)) {
            type = 2;
        } else if (getString(R.string.Traditional_CHN).equals(repone)) {
            type = 21;
        } else if (getString(R.string.English).equals(repone)) {
            type = 1;
        } else if (getString(R.string.French).equals(repone) ||
                getString(R.string.Spanish).equals(repone) ||
                getString(R.string.Portuguese).equals(repone) ||
                getString(R.string.Swedish).equals(repone) ||
                getString(R.string.Danish).equals(repone) ||
                getString(R.string.Italian).equals(repone)) {
            // French, Spanish, Portuguese, Swedish, Danish and Italian all share engine type 3.
            type = 3;
        } else if (getString(R.string.Russian).equals(repone)) {
            type = 4;
        } else if (getString(R.string.Japanese).equals(repone)) {
            type = 6;
        }
    }

    /**
     * First step of the cloud path: it fetches an access token with a client-credentials form
     * post, and on success it chains into cloudOcr from the OkHttp callback thread.
     */
    private void requestCloudOcrToken(final Bitmap bitmap) {
        showProgressDialog(true);
        FormBody requestBody = new FormBody.Builder().
                add("grant_type", "client_credentials").
                add("client_id", "YOUR_CLIENT_ID").
                add("client_secret", "YOUR_CLIENT_SECRET").
                build();

        Request request = new Request.Builder().
                url("https://aip.baidubce.com/oauth/2.0/token").
                post(requestBody).
                build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the UI thread, so dialog and button changes are posted
                // back to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        failedDelay(R.string.request_failed_alert);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.code() == 200) {
                    final BaiduTokenModel baiduTokenModel = new Gson().fromJson(Objects.requireNonNull(response.body()).string(),
                            BaiduTokenModel.class);
                    // The crop is encoded as a JPEG at quality 90 and then base64-encoded for the
                    // form field.
                    final String beaseBitmap = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG
                            , 90));
                    // getSpotWay makes a blocking request, which is acceptable here because this
                    // callback is already on a background thread.
                    String spotWay = getSpotWay();
                    // A null or empty answer from the server falls back to "common".
                    final String path = TextUtils.isEmpty(spotWay) ? "common" : spotWay;
                    cloudOcr(baiduTokenModel.getAccess_token(), beaseBitmap, path);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            failedDelay(R.string.request_failed_alert);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the app's own server for the recognition mode for this user. It returns the body's way
     * only when the response code is 1000, and null otherwise.
     */
    private String getSpotWay() {
        MiaoHttpEntity<BaiduOcrSpotWay> wayModelMiaoHttpEntity = HttpManager.getInstance().request().
                getSpotWaySync(userPreferences.getUserId(), BaiduOcrSpotWay.class);
        if (wayModelMiaoHttpEntity.getCode() == 1000) {
            return wayModelMiaoHttpEntity.getBody().getWay();
        }
        return null;
    }

    private void cloudOcr(String access_token, String beaseBitmap, String path) {
        FormBody requestBody = new FormBody.Builder().
                add("access_token", access_token).
                add("image", beaseBitmap).
                build();

        String ocrUrl;
        // "common" selects the basic endpoint; any other path value selects the accurate endpoint.
        if (path.equals("common")) {
            ocrUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";
        } else {
            ocrUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic";
        }
        Request request = new Request.Builder().
                url(ocrUrl).
                post(requestBody).
                build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        failedDelay(R.string.request_failed_alert);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String body = response.body().string();
                    BaiduWordModel baiduWordModel = new Gson().fromJson(body, BaiduWordModel.class);
                    final SpanUtils spanUtils = new SpanUtils();
                    // A 200 response without words_result counts as a recognition failure, not a
                    // network failure.
                    List<BaiduWordModel.WordsResultBean> result = baiduWordModel.getWords_result();
                    if (result != null) {
                        for (BaiduWordModel.WordsResultBean baiduWordModel2 : result) {
                            // Each recognised word entry becomes its own line. For example,
                            // entries "Hello" and "World" give "Hello\nWorld\n".
                            spanUtils.appendLine(baiduWordModel2.getWords());
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                resultText = spanUtils.create().toString();
                                // The button's success animation starts before the progress dialog
                                // is hidden; resultText is already set by the time the finish
                                // listener reads it.
                                successDelay();
                                hideProgressDialog();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                failedDelay(R.string.recognition_defeat);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            failedDelay(R.string.request_failed_alert);
                        }
                    });
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_ocr_choose_btn:
                showLanguageDialog();
                break;
            case R.id.et_ocr_btn:
                long time = Calendar.getInstance().getTimeInMillis();
                // lastClickTime only changes when a run actually starts. For example, a run starts
                // at t=0, a tap at 2000 ms is dropped by the gap check, and a tap at 3500 ms
                // passes the gap check but is still ignored while isRun is true.
                if ((time - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                    if (!isRun) {
                        lastClickTime = time;
                        cropImage();
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Finds the saved language name in languages and applies its engine type. If the name is not
     * found, the current position (0 at this call) is used.
     */
    private void initLanguageType() {
        List<String> list = Arrays.asList(languages);
        String languageString = userPreferences.getOcrLanguageString();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (languageString.equals(list.get(i))) {
                position = i;
                break;
            }
        }
        chooseType(list.get(position));
    }

    private void showLanguageDialog() {
        final List<String> list = Arrays.asList(languages);
        String languageString = userPreferences.getOcrLanguageString();
        int size = list.size();
        // This local position shadows the field. It stays -1 when the saved name is not in the
        // list, and that value is passed to the dialog as the selection.
        int position=-1;
        for (int i = 0; i < size; i++) {
            if (languageString.equals(list.get(i))) {
                position = i;
                break;
            }
        }
        commonPickDialog = new CommonPickDialog(EtOcrActivity.this,
                list,
                new CommonPickDialog.OnItemPickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Each highlighted item is saved to preferences at once, but the engine
                        // type only changes when the choice is confirmed in onEnsure.
                        userPreferences.setOcrLanguageString(list.get(pos));
                    }
                }, position);
        commonPickDialog.setOnEnsureListener(new CommonPickDialog.OnEnsureListener() {
            @Override
            public void onEnsure(final int pos) {
                chooseType(list.get(pos));
            }
        });
        // The dialog is only shown while isActive is true.
        if (isActive) {
            commonPickDialog.show();
            commonPickDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
    }

    /**
     * Starts an OCR run on the current crop. It marks the run as busy, starts the loading
     * animation and records the start time.
     */
    private void cropImage() {
        if (originalBitmap == null) {
            return;
        }
        isRun = true;
        Bitmap bitmap = cropImageView.getCroppedImage();
        ocrBtn.startLoading();
        currentLoginTime = System.currentTimeMillis();
        // The crop is padded only when both sides are under 400 px. A 300x350 crop is padded, but
        // a 300x500 crop is sent unchanged because its height is not under 400.
        if (bitmap.getWidth() < 400 && bitmap.getHeight() < 400) {
            bitmap = getBigBitmap(bitmap);
            bigBitmap = bitmap;
            excuteBitmap(bitmap);
        } else {
            excuteBitmap(bitmap);
        }
    }

    /**
     * Ends a failed run: it clears isRun, shows the message, and resets the button after one
     * second so the user can try again.
     */
    private void failedDelay(int message) {
        isRun = false;
        showMessage(message);
        ocrBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                ocrBtn.reset();
            }
        }, 1000);
    }

    private void successDelay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keeps the loading visible for at least about one second from the click. If
                    // recognition took 300 ms it sleeps 700 ms; if it took 1500 ms, max(1, -500)
                    // gives a 1 ms sleep.
                    long delayTime = Math.max(1, 1000 - (System.currentTimeMillis() - currentLoginTime));
                    Thread.sleep(delayTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ocrBtn.stopLoadingSuccess();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Chooses between the cloud path (type -1) and the on-device engine, which runs on an IO
     * thread and hands its text to onSuccess on the UI side.
     */
    private void excuteBitmap(final Bitmap bitmap) {
        if (type == -1) {
            requestCloudOcrToken(bitmap);
        } else {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() {
                    DOcrEngine docrEng = new DOcrEngine(EtOcrActivity.this);
                    int nRet = 0;
                    try {
                        Document document = new Document();
                        // Both startOCR and recognize report success as 1. A startOCR failure
                        // closes the engine and reports the generic code -2.
                        if (1 == docrEng.startOCR(type)) {
                            nRet = docrEng.recognize(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 90), document, false);
                            if (1 == nRet) {
                                String content = document.getContent();
                                // Null content becomes "". onSuccess then stores an empty
                                // resultText, and the finish listener treats it as a failure.
                                return content == null ? "" : content;
                            } else {
                                // A non-1 result from recognize is passed on as is, so ocrFailed
                                // can show a language or blur message.
                                ocrFailed(nRet);
                            }
                        } else {
                            docrEng.closeOCR();
                            ocrFailed(-2);
                        }
                    } catch (Exception e) {
                        CZURLogUtilsKt.logE(e.toString());
                        ocrFailed(-2);
                    } finally {
                        // The engine is finalized on every exit from the try block, including the
                        // success return.
                        docrEng.finalize();
                    }
                    // Returning null tells onSuccess that failure has already been reported
                    // through ocrFailed.
                    return null;
                }

                @Override
                public void onSuccess(String correctText) {
                    if (correctText == null) {
                        return;
                    }
                    resultText = correctText;
                    successDelay();
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    ocrFailed(-2);
                }
            });
        }
    }


    /**
     * Frees only the padded copy. originalBitmap and the cropped bitmap are left as they are.
     */
    public void recycleBitmap() {
        if (bigBitmap != null && !bigBitmap.isRecycled()) {
            bigBitmap.recycle();
            bigBitmap = null;
        }
    }

    /**
     * Pads the image rather than scaling it: the source is drawn at the top-left of a white
     * 800x800 RGB_565 canvas. A 300x350 crop ends up in the top-left corner, with white filling
     * the rest.
     */
    private Bitmap getBigBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap newbitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.RGB_565);
        newbitmap.eraseColor(Color.parseColor("#FFFFFF"));
        try {
            Canvas cv = new Canvas(newbitmap);
            cv.drawBitmap(source, 0, 0, null);
            cv.save();
            cv.restore();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
        return newbitmap;
    }

    /**
     * Maps engine codes to messages: 2 gives the language message, 3 gives the blur message, and
     * any other code, including -2, gives the generic OCR failure. It can be called from any
     * thread.
     */
    private void ocrFailed(final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code == 2) {
                    failedDelay(R.string.ocr_language_failed);
                } else if (code == 3) {
                    failedDelay(R.string.ocr_blur_failed);
                } else {
                    failedDelay(R.string.ocr_failed);
                }
            }
        });
    }

    /**
     * Registered as the button's finish listener. It frees the padded bitmap, then either hands
     * resultText on or treats an empty result as a failure.
     */
    private ProgressButton.OnProgressFinish onProgressFinish = new ProgressButton.OnProgressFinish() {
        @Override
        public void onFinish() {
            recycleBitmap();
            if (Validator.isNotEmpty(resultText)) {
                // The event carries the text to existing listeners before this screen is replaced
                // by the result activity.
                EventBus.getDefault().post(new OcrAgainEvent(EventType.AURA_MATE_OCR_AGAIN, resultText));
                Intent intent = new Intent(EtOcrActivity.this, OcrResultActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an existing result activity in the task and
                // removes any screens above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("url", url);
                intent.putExtra("fileId", fileId);
                intent.putExtra("position", position);
                intent.putExtra("resultText", resultText);
                intent.putExtra("isHandwritingRecognition", true);
                ActivityUtils.startActivity(intent);
                ActivityUtils.finishActivity(EtOcrActivity.this);
            } else {
                failedDelay(R.string.ocr_failed);
            }
        }
    };


    @Override
    public void onBackPressed() {
        // Back is ignored while a run is in progress, so the screen stays until a failure or the
        // hand-off finishes it.
        if (!isRun) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (commonPickDialog != null && commonPickDialog.isShowing()) {
            commonPickDialog.dismiss();
        }
    }
}
