/*
 * Shows a downscaled preview of the image at the `path` extra, then asks the server how many
 * handwriting recognitions the user has left. With a positive count, the image is sent as base64
 * JSON on an IO thread while a ring bar, a number and a growing overlay track the bytes written.
 * With a zero or negative count, a one-button dialog closes the screen. A response with code 1000
 * sends the charge request and opens `HandwritingResultActivity` with the raw response JSON and
 * page id, then finishes this screen. Each failure shows a toast and leaves the screen open.
 */
package com.meldenix.cloud.ui.books;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.HandwritingEntity;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.HandWritingCountEvent;
import com.meldenix.cloud.model.HandwritingCountModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.callback.ProgressHelper;
import com.meldenix.cloud.network.callback.UIProgressRequestListener;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.books.sync.SyncService;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.progressbar.RingProgressBar;
import com.meldenix.cloud.util.BitmapUtils;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HandwritingRecognitionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Overlay whose height follows the upload percentage, from 0 up to 260dp at 100.
     */
    private View animView;
    private ImageView handwritingRecognitionImg;
    private RingProgressBar progressBar;
    private TextView progressTv;
    private WeakHandler handler;
    /**
     * `path` is the image file that is both previewed and uploaded.
     */
    private String path, sdPath;
    private int progress = 0;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * Page id taken from the intent and handed to the result screen, which stores the recognized
     * text on that page.
     */
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_handwriting_recognition);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        // Extras must be read first, because `initBitmap` decodes `path` and the upload reads it
        // later.
        pageId = getIntent().getStringExtra("pageId");
        path = getIntent().getStringExtra("path");
        sdPath = getIntent().getStringExtra("sdPath");
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        handler = new WeakHandler();
        animView = findViewById(R.id.anim_view);
        handwritingRecognitionImg = findViewById(R.id.handwriting_recognition_img);
        progressBar = findViewById(R.id.progress_bar);
        progressTv = findViewById(R.id.progress_tv);
        // Preview first, then the count request, whose success callback is what starts the upload.
        initBitmap();
        getHandwritingCount();
    }

    private void registerEvent() {

    }

    private void initBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // Downsamples to fit 260dp wide by three quarters of that high; at a density of 3 that is
        // 780px by 585px.
        handwritingRecognitionImg.setImageBitmap(ImageUtils.compressBySampleSize(bitmap, SizeUtils.dp2px(260), SizeUtils.dp2px(260) * 3 / 4));
    }

    @Override
    public void onClick(View v) {
        // Finishes the screen on the back button id; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.normal_back_btn:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    /**
     * Shown when the remaining count is zero or less; the only button dismisses the dialog and
     * finishes the activity, so no upload is attempted.
     */
    private void showDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.recognition_defeat));
        builder.setMessage(getResources().getString(R.string.has_no_recognition_count));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ActivityUtils.finishActivity(HandwritingRecognitionActivity.this);
            }
        });
        builder.create().show();
    }

    /**
     * The count string is saved to preferences before it is checked. An empty string stops the
     * flow silently, with the progress dialog already hidden. For example "0" shows the dialog and
     * "5" starts the upload.
     */
    private void getHandwritingCount() {
        httpManager.request().getHandwritingCount(userPreferences.getUserId(), HandwritingCountModel.class, new MiaoHttpManager.Callback<HandwritingCountModel>() {
            @Override
            public void onStart() {
                showProgressDialog(true);
            }

            @Override
            public void onResponse(MiaoHttpEntity<HandwritingCountModel> response) {
                hideProgressDialog();
                HandwritingCountModel handwritingRecognitionCount = response.getBody();
                String ocrNum = handwritingRecognitionCount.getOcrNum();
                userPreferences.setHandwritingCount(ocrNum);
                if (!StringUtils.isEmpty(ocrNum)) {
                    if (Integer.valueOf(ocrNum) <= 0) {
                        showDialog();
                    } else {
                        recognitionPrepared();
                    }
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> response) {
                hideProgressDialog();
                // Code 1001 gets the internal-error message; any other failure code gets the
                // generic request-failed message.
                if (response.getCode() == 1001) {
                    showMessage(R.string.toast_internal_error);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception t) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Resets the ring and the label to 0 before each attempt; with no network only a toast is
     * shown and nothing is uploaded.
     */
    private void recognitionPrepared() {
        progressBar.setProgress(0);
        progressTv.setText("0");
        if (NetworkUtils.isConnected()) {
            handwritingRecognition(new File(path));
        } else {
            showMessage(R.string.handwriting_without_network);
        }
    }

    private void handwritingRecognition(File file) {
        // Runs `upload` on the IO pool because it blocks on `call.execute()`; `onSuccess` stays
        // empty because `upload` reports its outcome itself through `runOnUiThread`.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() {
                upload(file);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });
    }

    /**
     * Builds a `{"base64": ...}` JSON body, wraps it so bytes written are reported, and posts it
     * with the user token and id headers. It blocks for the reply and parses it with Gson. Only an
     * HTTP success together with code 1000 goes on to `afterUpload`. Every other outcome,
     * including any thrown exception, is logged where caught and ends in `FailedToast`.
     */
    private void upload(File file) {
        try {
            UIProgressRequestListener progressRequestListener = new UIProgressRequestListener() {
                @Override
                public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                    // Multiplying by 100 before dividing keeps the long division from truncating
                    // to 0; for 3000 of 12000 bytes, 100*3000/12000 = 25.
                    progressBar.setProgress((int) (100 * bytesWrite / contentLength));
                    int progress = (int) (100 * bytesWrite / contentLength);
                    progressTv.setText(progress + "");
                    ViewGroup.LayoutParams params = animView.getLayoutParams();
                    // Scales the overlay with the percentage; at 25% and a density of 3,
                    // 780*25/100 = 195px.
                    params.height = (SizeUtils.dp2px(260) * progress / 100);
                    animView.setLayoutParams(params);
                }
            };

            JSONObject jsonObject = new JSONObject();
            String image_base64 = BitmapUtils.imageToBase64(file.getPath());
            jsonObject.put("base64", image_base64);
            String json = jsonObject.toString();
            RequestBody requestBody = RequestBody.create(SyncService.JSON, json);
            Request request = new Request.Builder()
                    .header("Content-Type", "application/json")
                    .header("T-ID", userPreferences.getToken())
                    .header("U-ID", userPreferences.getUserId())
                    .url("https://test-ai.example/api/ocr/handwrite")
                    .post(ProgressHelper.addProgressRequestListener(requestBody, progressRequestListener))
                    .build();
            Call call = MiaoHttpManager.getInstance().getHttpClient().newCall(request);
            Response response = call.execute();
            // The body is read before the HTTP status is checked, so error responses are parsed by
            // Gson too; `string()` consumes the body, so it is read only once.
            String result = response.body().string();
            HandwritingEntity handwritingEntity = new Gson().fromJson(result, HandwritingEntity.class);
            if (response.isSuccessful()) {
                if (handwritingEntity.getCode() == 1000) {
                    Gson gson = new Gson();
                    // The `data` field is deserialized a second time into `DataBean`. The result
                    // screen repeats this same two-step parse on the raw string.
                    handwritingEntity.setDatabean(gson.fromJson(handwritingEntity.getData(), HandwritingEntity.DataBean.class));
                    // Passes the raw response text, not the parsed entity, because the result
                    // screen receives it as a string extra and parses it again.
                    afterUpload(handwritingEntity, result);
                } else {
                    FailedToast();
                }
            } else {
                FailedToast();
            }
        } catch (IOException | JSONException e) {
            CZURLogUtilsKt.logE(e.toString());
            FailedToast();
        } catch (Exception e) {
            CZURLogUtilsKt.logE(e.toString());
            FailedToast();
        }
    }

    /**
     * Switches to the UI thread, sends the charge request, then starts the result screen with
     * `isHandwritingRecognition` set to true so that it parses and saves the JSON. Finally it
     * finishes this activity.
     */
    private void afterUpload(HandwritingEntity handwritingEntity, String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handwritingCharge();
                Intent intent = new Intent(HandwritingRecognitionActivity.this, HandwritingResultActivity.class);
                intent.putExtra("resultText", json);
                intent.putExtra("pageId", pageId);
                intent.putExtra("isHandwritingRecognition", true);
                ActivityUtils.startActivity(intent);
                ActivityUtils.finishActivity(HandwritingRecognitionActivity.this);
            }
        });
    }

    /**
     * Posts the toast to the UI thread because its callers in `upload` run on the IO thread.
     */
    private void FailedToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Called only from `afterUpload`, after a code-1000 result. On a successful response it posts
     * `HANDWRITING_COUNT_REDUCE` so subscribers can lower their shown count; a failure or error
     * only shows a toast.
     */
    private void handwritingCharge() {
        //保存后扣费
        httpManager.request().handwritingCharge(userPreferences.getUserId(), HandwritingCountModel.class, new MiaoHttpManager.Callback<HandwritingCountModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(MiaoHttpEntity<HandwritingCountModel> response) {
                EventBus.getDefault().post(new HandWritingCountEvent(EventType.HANDWRITING_COUNT_REDUCE));
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> response) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception t) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }
}
