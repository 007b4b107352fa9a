/*
 * Loads the image named by the url extra through Fresco, lets the user crop it, runs OcrEngine
 * text recognition on the crop in a chosen language, and opens OcrResultActivity with the text.
 * The language choice is kept per fileId in Realm and as the last global choice in SessionManager,
 * and it is reloaded before every run. A recognize tap goes through onClick, loadViewMode, doOcr
 * and recognizeText, and the outcome is reported through onRecognizeSuccess or showRecognizeError.
 * Both outcome paths wait until one second after startTime before updating the UI. The processing
 * flag blocks repeat taps and back presses until the error path or the finish listener clears it.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.entity.realm.OcrModeEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.ProgressButton;
import com.meldenix.global.cloud.ui.component.dialog.LanguageDialog;
import com.meldenix.global.cloud.ui.component.cropper.CropImageView;
import com.meldenix.global.cloud.util.util.Validator;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.ocr.sdk.engine.OcrEngine;
import com.ocr.sdk.model.OcrEngineResult;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;
import java.util.UUID;

/**
 * Implements the click listener itself, so onClick dispatches the back, language and recognize
 * buttons by view id.
 */
public class EtOcrActivity extends BaseActivity implements View.OnClickListener {
    private CropImageView cropImageView;
    private int cropLeft;
    private int cropTop;
    /**
     * Decoded copy of the image at url. It stays null until the Fresco load succeeds, and doOcr
     * does nothing while it is null.
     */
    private Bitmap sourceBitmap;
    /**
     * Rotation in degrees that selects which corner of getCropPoints gives the crop origin in
     * doOcr. It starts at 0, and values other than 0, 90, 180, 270 and 360 leave the crop fields
     * unchanged.
     */
    private int rotation;
    private ProgressButton ocrButton;
    private String url;
    private SessionManager viewModePrefs;
    /**
     * Time in milliseconds of the last accepted recognize tap, compared against a 3000 ms window
     * in onClick.
     */
    private long lastClickTime = 0; // 上次点击的时间
    /**
     * Engine language code passed to OcrEngine.init. The default 2 is the same code selectLanguage
     * assigns for the Chinese button.
     */
    private int languageCode = 2;
    /**
     * Text from the last successful recognition, read by the finish listener.
     */
    private String resultText;
    /**
     * Set when recognition starts. The delayed success and error threads measure elapsed time from
     * it.
     */
    private long startTime;
    private int cropWidth;
    private int cropHeight;
    private int position;
    /**
     * True from the start of doOcr until the error path or the finish listener resets it. While it
     * is set, recognize taps and back presses are ignored.
     */
    private boolean processing = false;
    private String fileId;
    private Realm realm;
    /**
     * Padded bitmap built only for small crops. It is released by releaseOcrBitmap after either
     * outcome.
     */
    private Bitmap ocrBitmap;
    private LanguageDialog.LanguageListener languageListener = new LanguageDialog.LanguageListener() {
        @Override
        public void onLanguageSelected(int checkedId) {
            selectLanguage(checkedId,true,true);
        }
    };
    /**
     * Button id of the last language choice. Confirm stores this id, not the language code.
     */
    private int checkedButtonId;
    private LanguageDialog languageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_et_ocr);
        realm = Realm.getDefaultInstance();
        viewModePrefs = SessionManager.getInstance(this);
        // The progress dialog opened here is hidden in both the success and the failure callback
        // of the image fetch.
        showProgressDialog(true);
        url = getIntent().getStringExtra("url");
        // fileId is the key for the per-file language choice in Realm.
        fileId = getIntent().getStringExtra("fileId");
        position = getIntent().getIntExtra("position",0);
        findViewById(R.id.et_ocr_choose_btn).setOnClickListener(this);
        ocrButton = findViewById(R.id.et_ocr_btn);
        ocrButton.setOnClickListener(this);
        ocrButton.setOnProgressFinishListener(progressFinishListener);
        findViewById(R.id.img_back).setOnClickListener(this);
        cropImageView = findViewById(R.id.cropImageView);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        // CallerThreadExecutor delivers the callbacks on whichever thread finishes the fetch,
        // which is why both callbacks post their UI work with runOnUiThread.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(final Bitmap bitmap) {
                        // Fresco's bitmap belongs to a pooled reference that is released once this
                        // callback returns. An immutable copy is therefore made here, before the
                        // hop to the UI thread.
                        final Bitmap copy = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                        // 必须运行在UI线程中
                        EtOcrActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sourceBitmap = copy;
                                cropImageView.setImageBitmap(sourceBitmap);
                                hideProgressDialog();
                            }
                        });
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // 必须运行在UI线程中
                        EtOcrActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure sourceBitmap stays null, so later recognize taps
                                // return early in doOcr.
                                hideProgressDialog();
                            }
                        });
                    }
                }, CallerThreadExecutor.getInstance());
        // The dialog is created once and reused on every tap of the language button.
        initLanguageDialog();
    }

    private void initLanguageDialog() {
        languageDialog = new LanguageDialog(this,languageListener);
    }

    private void loadViewMode(boolean show) {
        // A language saved for this fileId takes priority over the global last choice stored in
        // preferences.
        OcrModeEntity ocrModeEntity = realm.where(OcrModeEntity.class).equalTo("fileId", fileId).findFirst();
        if (ocrModeEntity != null) {
            int viewId = ocrModeEntity.getViewId();
            // languageCode and checkedButtonId change only when the stored id matches one of the
            // language cases in selectLanguage.
            selectLanguage(viewId,show,false);
            LogUtils.b(viewId,languageCode,"xxxx");
        } else {
            selectLanguage(viewModePrefs.getOcrLanguageViewId(),show,true);
            LogUtils.b("sp",viewModePrefs.getOcrLanguageViewId(),languageCode,"xxxx");
        }
    }

    private void saveViewMode(final int viewMode) {
        // The choice is written in two places: the preference serves as the default for files
        // without their own entry, and the Realm row covers this fileId.
        viewModePrefs.setOcrLanguageViewId(viewMode);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                OcrModeEntity ocrModeEntity = realm.where(OcrModeEntity.class).equalTo("fileId", fileId).findFirst();
                if (ocrModeEntity == null) {
                    // fileId is passed as the primary key, so each file has at most one row, and
                    // the query above finds that row on later saves.
                    ocrModeEntity = realm.createObject(OcrModeEntity.class, fileId);
                    ocrModeEntity.setViewId(viewMode);
                } else
                    ocrModeEntity.setViewId(viewMode);
                LogUtils.b(fileId,languageCode,viewMode);
            }
        });
    }

    /**
     * Maps a dialog button id to an engine language code, and show also ticks that button in the
     * dialog. The confirm id persists checkedButtonId, and the cancel id only closes the dialog,
     * leaving the in-memory code at the last tapped language.
     */
    private void selectLanguage(int checkedId,boolean show,boolean saveChoice) {
        switch (checkedId) {
            case R.id.ocr_english_btn:
                checkedButtonId = checkedId;
                languageCode = 1;
                if(show){
                    languageDialog.checkEnglish();
                }
                break;
            case R.id.ocr_chinese_btn:
                checkedButtonId = checkedId;
                languageCode = 2;
                if(show){
                    languageDialog.checkChinese();
                }
                break;
            case R.id.ocr_chinese_taiwan_btn:
                checkedButtonId = checkedId;
                // Chinese Taiwan uses its own code, 21, rather than the Chinese code 2.
                languageCode = 21;
                if(show){
                    languageDialog.checkChineseTaiwan();
                }
                break;
            case R.id.ocr_french_btn:
                checkedButtonId = checkedId;
                languageCode = 3;
                if(show){
                    languageDialog.checkFrench();
                }
                break;
            case R.id.ocr_russian_btn:
                checkedButtonId = checkedId;
                languageCode = 4;
                if(show){
                    languageDialog.checkRussian();
                }
                break;
            case R.id.ocr_spanish_btn:
                checkedButtonId = checkedId;
                // French, Spanish, Italian, Portuguese, Danish and Swedish all map to code 3, so
                // only checkedButtonId tells them apart once saved.
                languageCode = 3;
                if(show){
                    languageDialog.checkSpanish();
                }
                break;
            case R.id.ocr_italian_btn:
                checkedButtonId = checkedId;
                languageCode = 3;
                if(show){
                    languageDialog.checkItalian();
                }
                break;
            case R.id.ocr_portuguese_btn:
                checkedButtonId = checkedId;
                languageCode = 3;
                if(show){
                    languageDialog.checkPortuguese();
                }
                break;
            case R.id.ocr_danish_btn:
                checkedButtonId = checkedId;
                languageCode = 3;
                if(show){
                    languageDialog.checkDanish();
                }
                break;
            case R.id.ocr_swedish_btn:
                checkedButtonId = checkedId;
                languageCode = 3;
                if(show){
                    languageDialog.checkSwedish();
                }
                break;
            case R.id.ocr_japaneses_btn:
                checkedButtonId = checkedId;
                languageCode = 6;
                if(show){
                    languageDialog.checkJapanese();
                }
                break;
            case R.id.ocr_confirm_btn:
                // Saves the button id, not languageCode. loadViewMode maps it back through this
                // switch on the next load.
                saveViewMode(checkedButtonId);
                languageDialog.dismiss();
                break;
            case R.id.ocr_cancel_btn:
                languageDialog.dismiss();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back: // 返回
                finish();
                break;
            case R.id.et_ocr_choose_btn://选择文本语言
                // The dialog is shown first, and then the stored choice is loaded with show set,
                // so the matching button is checked.
                languageDialog.show();
                loadViewMode(true);
                break;
            case R.id.et_ocr_btn: // OCR识别
                long current = Calendar.getInstance().getTimeInMillis();
                // 防快速点击
                if (current - lastClickTime > 3000 && !processing) {
                    lastClickTime = current;
                    // Reloads the saved language before each run, so a language that was tapped
                    // and then cancelled is replaced by the stored one when a stored id matches.
                    loadViewMode(false);
                    doOcr();
                }
                break;
        }
    }

    private void doOcr() {
        // There is nothing to crop until the image fetch has produced sourceBitmap.
        if (sourceBitmap == null) {
            return;
        }
        processing = true;
        // 截取图片
        Bitmap cropped = cropImageView.getCroppedImage();
        // The code reads the points as four x,y pairs, and the rotation picks the pair used as the
        // origin. At 90 and 270 the crop's width and height are swapped to express them in the
        // unrotated image's axes.
        float[] points = cropImageView.getCropPoints();
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        switch (rotation) { // 计算选取原始矩阵的坐标
            case 0:
                cropLeft = (int) points[0];
                cropTop = (int) points[1];
                cropWidth = cropped.getWidth();
                cropHeight = cropped.getHeight();
                break;
            case 90:
                cropLeft = (int) points[2];
                cropTop = (int) points[3];
                cropWidth = cropped.getHeight();
                cropHeight = cropped.getWidth();
                break;
            case 180:
                cropLeft = (int) points[4];
                cropTop = (int) points[5];
                cropWidth = cropped.getWidth();
                cropHeight = cropped.getHeight();
                break;
            case 270:
                cropLeft = (int) points[6];
                cropTop = (int) points[7];
                cropWidth = cropped.getHeight();
                cropHeight = cropped.getWidth();
                break;
            // 360 is handled like 0.
            case 360:
                cropLeft = (int) points[0];
                cropTop = (int) points[1];
                cropWidth = cropped.getWidth();
                cropHeight = cropped.getHeight();
                break;
        }

        LogUtils.b(cropped.getWidth(), cropped.getHeight());
        ocrButton.startLoading();
        // Start time for the one-second minimum that the success and error threads enforce.
        startTime = System.currentTimeMillis();
        // 小图先铺到白色画布上再识别
        if (cropped.getWidth() < 400 && cropped.getHeight() < 400) {
            ocrBitmap = padToWhiteSquare(cropped);
            // When FileUtils.c(path2) returns true, the padded bitmap is written as a JPEG with a
            // random UUID name under the cache test folder and deleted right after the save.
            String path2 = getCacheDir() + "/test/";
            if (FileUtils.c(path2)) {
                String filePath = path2 + UUID.randomUUID() + ".jpg";
                LogUtils.b(path2, filePath);
                ImageUtils.save(ocrBitmap, filePath, Bitmap.CompressFormat.JPEG, false);
                new File(filePath).delete();
            }

            // A fixed-name 123.jpg is also written into the cache directory and deleted
            // immediately.
            File debugFile = new File(getCacheDir(), "123.jpg");
            ImageUtils.save(ocrBitmap, debugFile,
                    Bitmap.CompressFormat.JPEG);
            debugFile.delete();
            // The padded copy is recognized instead of the crop, and it is tracked in ocrBitmap so
            // it can be recycled afterward.
            recognizeText(ocrBitmap);
        } else {
            recognizeText(cropped);
        }
    }

    /**
     * Shows an error no earlier than one second after startTime, sleeping on a separate thread so
     * the wait does not block the UI.
     */
    private void showDelayedError(final int textId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1秒内加载完成
                    long sleepTime = 1;
                    // Example: if 250 ms have passed, the sleep is 1000 - 250 = 750 ms, and after
                    // 1200 ms it is just 1 ms. Math.max keeps it at least 1 because the clock is
                    // read twice.
                    if (System.currentTimeMillis() - startTime < 1000) {
                        sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - startTime));
                    }
                    LogUtils.b("failed sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    EtOcrActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The error path clears processing, stops the button progress and
                            // frees the padded bitmap here.
                            processing = false;
                            showMessage(textId);
                            ocrButton.hideProgress();
                            releaseOcrBitmap();
                            ActivityUtils.b(EtPreviewActivity.class, false);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Waits for the same one-second minimum as the error path before showing success on the
     * button. progressFinishListener, which reads resultText, handles what follows.
     */
    private void onRecognizeSuccess() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long sleepTime = 1; // 1秒内加载完成
                    if (System.currentTimeMillis() - startTime < 1000) {
                        sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - startTime));
                    }
                    LogUtils.b("success sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    EtOcrActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ocrButton.showSuccess();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * doInBackground builds a new OcrEngine for each run. It returns the text, an empty string
     * when the engine succeeds without text, or null after reporting an error.
     */
    private void recognizeText(final Bitmap cropped) {
        ThreadUtils.a(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                OcrEngine ocrEngine = new OcrEngine(EtOcrActivity.this);
                try {
                    OcrEngineResult result = new OcrEngineResult();
                    // init and recognize both signal success with 1. Any other recognize code is
                    // passed on, so 2 and 3 get their own messages.
                    if (1 == ocrEngine.init(languageCode)) {
                        // The bitmap is JPEG-encoded to a byte array for the engine.
                        int ret = ocrEngine.recognize(ImageUtils.bitmap2Bytes(cropped, Bitmap.CompressFormat.JPEG),
                                result, false);
                        if (1 == ret) {
                            return result.getText() != null ? result.getText() : "";
                        } else {
                            showRecognizeError(ret);
                            return null;
                        }
                    } else {
                        // On init failure, -2 is reported as the generic error, and control falls
                        // through to the final return null.
                        ocrEngine.release();
                        showRecognizeError(-2);
                    }
                } catch (Exception e) {
                    LogUtils.b(e);
                    showRecognizeError(-2);
                    return null;
                } finally {
                    LogUtils.b("finally");
                    // finalize runs on every path, including after release on an init failure.
                    ocrEngine.finalize();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.b(result);
                // doInBackground returns null only when recognition failed, and the error path
                // already reported it. onFinish checks resultText with Validator.isNotEmpty before
                // opening the result screen.
                if (result == null) {
                    return;
                }
                resultText = result;
                onRecognizeSuccess();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // onFail also reports -2, which selects the generic failure message.
                showRecognizeError(-2);
            }
        });
    }

    /**
     * Registered on ocrButton in onCreate. It clears processing and frees the padded bitmap before
     * choosing the next screen, and with non-empty resultText it opens OcrResultActivity flagged
     * as handwriting recognition.
     */
    private ProgressButton.OnProgressFinishListener progressFinishListener = new ProgressButton.OnProgressFinishListener() {
        @Override
        public void onFinish() {
            releaseOcrBitmap();
            processing = false;
            if(Validator.isNotEmpty(resultText)) {
                Intent intent = new Intent(EtOcrActivity.this, OcrResultActivity.class);
                intent.putExtra("resultText", resultText);
                intent.putExtra("isHandwritingRecognition",true);
                ActivityUtils.startActivity(intent);
            }else {
                ActivityUtils.b(EtPreviewActivity.class,false);
            }
        }
    };
    /**
     * Recycles only a bitmap that exists and is not yet recycled, then nulls the field, so
     * repeated calls from the error and finish paths do nothing.
     */
    public void releaseOcrBitmap() {
        if (ocrBitmap != null && !ocrBitmap.isRecycled()) {
            ocrBitmap.recycle();
            ocrBitmap = null;
        }
    }

    /**
     * Handler with no custom behavior; every message goes to the base implementation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Draws src at the top-left of a white 800x800 ARGB canvas (1000 / 5 * 4 = 800) and returns
     * the new bitmap. A null src is returned as null, and a drawing exception yields null.
     */
    private Bitmap padToWhiteSquare(Bitmap src) {
        if (null == src) {
            LogUtils.b("src is null");
            return src;
        }

        Bitmap dst = Bitmap.createBitmap(1000 / 5 * 4, 1000 / 5 * 4, Bitmap.Config.ARGB_8888);
        dst.eraseColor(Color.parseColor("#FFFFFF"));
        try {

            Canvas canvas = new Canvas(dst);
            // Crops that reach here are under 400x400, so they fit inside the 800x800 canvas
            // without clipping, and the rest stays white.
            canvas.drawBitmap(src, 0, 0, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            dst = null;
        }

        return dst;
    }

    /**
     * Called from the background task, so it posts to the UI thread first. 2 maps to the language
     * message, 3 to the blur message, and any other code, such as -2, to the generic one.
     */
    private void showRecognizeError(final int ret) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ret == 2) {
                    showDelayedError(R.string.ocr_language_failed);
                } else if (ret == 3) {
                    showDelayedError(R.string.ocr_blur_failed);
                } else {
                    showDelayedError(R.string.ocr_failed);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while processing is set, so the screen stays open until a recognition
        // outcome clears the flag.
        if(!processing){
            super.onBackPressed();
        }
    }
}
