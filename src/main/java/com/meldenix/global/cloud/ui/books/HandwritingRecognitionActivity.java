/*
 * Shows a preview of a page image, checks the user's remaining recognition count with the app's
 * server, and, when the count is positive, sends the image to Cloud Vision for handwriting text
 * detection. The image path and page id come from the intent. The count response is the only place
 * that starts recognition. startOcr checks the network, loadBitmapFromPath reads the file and
 * passes it through ImageUtils.a, and requestOcr builds and runs the Vision call on a background
 * task. On success, openResult requests a server-side charge, hands the first text annotation to
 * HandwritingResultActivity, and calls ActivityUtils.a with this activity.
 */
package com.meldenix.global.cloud.ui.books;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.entity.OcrEntity;
import com.meldenix.global.cloud.event.EventMessage;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.model.HandwritingCountModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.network.core.callback.DataCallback;
import com.meldenix.global.cloud.network.core.callback.RequestCallback;
import com.meldenix.global.cloud.preferences.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.component.dialog.builder.Builder;
import com.meldenix.global.cloud.ui.component.progressbar.RingProgressBar;
import com.meldenix.global.cloud.util.SignatureUtils;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.vision.v1.Vision;
import com.google.api.services.vision.v1.VisionRequest;
import com.google.api.services.vision.v1.VisionRequestInitializer;
import com.google.api.services.vision.v1.model.AnnotateImageRequest;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesResponse;
import com.google.api.services.vision.v1.model.Feature;
import com.google.api.services.vision.v1.model.Image;
import com.google.api.services.vision.v1.model.ImageContext;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 手写识别界面
 */
public class HandwritingRecognitionActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imageView;
    private TextView progressText;
    private ApiClient networkManager;
    private SessionManager settings;
    private WeakHandler handler;
    /**
     * Local file path from the "path" extra; it is read both for the preview and for the
     * recognition upload.
     */
    private String imagePath;
    private String sdPath;
    private View animView;
    private RingProgressBar progressBar;
    private int retryCount=0;
    /**
     * Page id from the intent; it is only forwarded to the result screen, which looks up the page
     * record to update by this id.
     */
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.a(this, false);
        setContentView(R.layout.activity_handwriting_recognition);

        initViews();
        initListeners();
    }

    private void initViews() {
        pageId=getIntent().getStringExtra("pageId");
        imagePath = getIntent().getStringExtra("path");
        sdPath=getIntent().getStringExtra("sdPath");
        networkManager = ApiClient.getInstance();
        settings = SessionManager.getInstance(this);
        handler = new WeakHandler();

        animView = findViewById(R.id.anim_view);

        imageView = (ImageView) findViewById(R.id.handwriting_recognition_img);
        progressBar= (RingProgressBar) findViewById(R.id.progress_bar);
        progressText= (TextView) findViewById(R.id.progress_tv);

        // The preview is drawn first; recognition is never started from here, only from inside the
        // count request's response callback.
        showPreview();
        fetchHandwritingCount();
    }

    private void initListeners() {
    }

    /**
     * 加载图片并显示在预览中
     */
    private void showPreview() {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        // The width is SizeUtils.a(260f) and the height is three quarters of it in integer math,
        // e.g. 780 gives 2340/4 = 585 and 781 gives 2343/4 = 585, with the fraction dropped.
        int previewWidth = SizeUtils.a(260f);
        int previewHeight = previewWidth * 3 / 4;
        Bitmap previewBitmap = ImageUtils.b(bitmap, previewWidth, previewHeight);

        LogUtils.b(bitmap.getHeight(), bitmap.getWidth(), SizeUtils.a(260f), SizeUtils.a(260f)*3/4);

        imageView.setImageBitmap(previewBitmap);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_back_btn:
                ActivityUtils.a(HandwritingRecognitionActivity.this);
                break;
        }
    }

    /**
     * Single-button dialog used when the server reports zero or fewer recognitions left; its
     * button dismisses the dialog and then calls ActivityUtils.a with this activity, so
     * recognition is never started from this path.
     */
    private void showNoCountDialog(){
        Builder builder = new Builder(this, DialogType.COMMON_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.recognition_defeat));
        builder.setMessage(getResources().getString(R.string.has_no_recognition_count));
        builder.setPositiveButtonListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                ActivityUtils.a(HandwritingRecognitionActivity.this);
            }
        });
        builder.create().show();
    }

    /**
     * The server count is saved through settings.setHandwritingCount before any decision is made,
     * so the stored value follows the server even when recognition does not start.
     */
    private void fetchHandwritingCount(){
        networkManager.getService().getHandwritingCount(settings.getUserId(), HandwritingCountModel.class, new DataCallback<HandwritingCountModel>() {
            @Override
            public void onStart() {
                showProgressDialog(true);
            }

            @Override
            public void onResponse(MiaoHttpEntity<HandwritingCountModel> entity) {
                hideProgressDialog();
                LogUtils.b(new Gson().toJson(entity));
                String ocrNum = entity.getBody().getOcrNum();
                settings.setHandwritingCount(ocrNum);

                // When StringUtils.a is true for the count, neither branch runs and the screen
                // stays on the preview with no message. Otherwise Integer.valueOf parses it and
                // throws on non-numeric text. For example, "0" or "-1" shows the no-count dialog
                // and "3" starts recognition.
                if(!StringUtils.a(ocrNum)){
                    if(Integer.valueOf(ocrNum)<=0){
                        showNoCountDialog();
                    }else{
                        startOcr();
                    }
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> entity) {
                hideProgressDialog();
                LogUtils.c(new Gson().toJson(entity));
                // Only code 1001 gets the internal-error message; every other failure code gets
                // the generic request-failed message.
                if(entity.getCode() == 1001){
                    showMessage(R.string.toast_internal_error);
                }else{
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Resets the ring and its label to 0. When NetworkUtils.a returns false, only a no-network
     * message is shown, and nothing is queued or retried.
     */
    private void startOcr() {
        progressBar.setProgress(0);
        progressText.setText("0");

        if(NetworkUtils.a()){
            loadBitmapFromPath(imagePath);
        }else{
            showMessage(R.string.handwriting_without_network);
        }
    }

    /**
     * 加载本地图片文件
     */
    public void loadBitmapFromPath(String path) {
        // The file is turned into a Uri with UriUtils.a and read through the content resolver. An
        // IOException here is only printed, so no message reaches the user and the progress stays
        // at 0.
        Uri uri = UriUtils.a(new File(path));
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            // The bitmap returned by ImageUtils.a(bitmap, 90, 0, 0) is what gets uploaded. The
            // source bitmap is recycled before requestOcr runs, so only the returned bitmap is
            // passed on.
            Bitmap luminance = ImageUtils.a(bitmap
                    , 90
                    , 0
                    , 0
            );
            if (bitmap != null) {
                bitmap.recycle();
            }
            requestOcr(luminance);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds, but does not execute, one annotate call for the given bitmap; requestOcr executes it
     * on a background task. The batch holds exactly one image request, which is why the response
     * is read at index 0.
     */
    private Vision.Images.Annotate createVisionRequest(final Bitmap bitmap) throws IOException {
        HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
        GsonFactory jsonFactory = GsonFactory.getDefaultInstance();

        // The superclass call inside the override runs first, so the key passed to this
        // constructor is still applied before the package and certificate headers are added to
        // each request.
        VisionRequestInitializer initializer = new VisionRequestInitializer("YOUR_CLOUD_VISION_API_KEY") {

            /**
             * Adds the app's package name and signing certificate to the request headers.
             */
            @Override
            protected void initializeVisionRequest(VisionRequest<?> visionRequest)
                    throws IOException {
                super.initializeVisionRequest(visionRequest);

                String packageName = getPackageName();
                visionRequest.getRequestHeaders().set("X-Android-Package", packageName);

                String sig = SignatureUtils.getSignature(getPackageManager(), packageName);

                visionRequest.getRequestHeaders().set("X-Android-Cert", sig);
            }
        };
        // The third argument, the HTTP request initializer, is null; all per-request setup comes
        // from the Vision request initializer set on the next line.
        Vision.Builder builder = new Vision.Builder(httpTransport, jsonFactory, null);
        builder.setVisionRequestInitializer(initializer);
        Vision vision = builder.build();

        BatchAnnotateImagesRequest batchAnnotateImagesRequest =
                new BatchAnnotateImagesRequest();
        batchAnnotateImagesRequest.setRequests(new ArrayList<AnnotateImageRequest>() {{
            AnnotateImageRequest annotateImageRequest = new AnnotateImageRequest();

            // Add the image
            Image base64EncodedImage = new Image();
            // Convert the bitmap to a JPEG
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality is 90 out of 100. The whole JPEG is held in a byte array, so the request
            // body grows with the bitmap's pixel size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();

            // Base64 encode the JPEG
            base64EncodedImage.encodeContent(imageBytes);
            annotateImageRequest.setImage(base64EncodedImage);

            // add the features we want
            annotateImageRequest.setFeatures(new ArrayList<Feature>() {{
                Feature labelDetection = new Feature();
                // Only this one feature is requested. Although up to 10 results are allowed,
                // requestOcr reads just the first text annotation of the response.
                labelDetection.setType("DOCUMENT_TEXT_DETECTION");
                labelDetection.setMaxResults(10);
                add(labelDetection);

            }});

            List<String> localeList = new ArrayList<>();
            // The only language hint sent with the image.
            localeList.add("en-t-i0-handwrit");

            annotateImageRequest.setImageContext(new ImageContext().setLanguageHints(localeList));

            add(annotateImageRequest);
        }});

        Vision.Images.Annotate annotateRequest =
                vision.images().annotate(batchAnnotateImagesRequest);
        // Send the request body uncompressed
        annotateRequest.setDisableGZipContent(true);
        LogUtils.a("created Cloud Vision request object, sending request");
        return annotateRequest;
    }

    /**
     * Runs the Vision call through ThreadUtils.b. The background method a() returns either the
     * recognised text or the marker "error_request". The result method a(String) then shows the
     * error toast for the marker or opens the result screen for anything else.
     */
    private void requestOcr(final Bitmap bitmap) {
        ThreadUtils.b(new ThreadUtils.b<String>() {
            @Override
            public String a() {
                try {
                    Vision.Images.Annotate annotateRequest = createVisionRequest(bitmap);
                    BatchAnnotateImagesResponse response = annotateRequest.execute();
                    // The library response is turned back into JSON and parsed into OcrEntity, so
                    // OcrEntity's field names have to match the Vision JSON. Both lists are read
                    // at index 0, and only IOException is caught here; an empty or null list
                    // throws past this block.
                    OcrEntity entity = new Gson().fromJson(new Gson().toJson(response), OcrEntity.class);
                    OcrEntity.ResponsesBean responseBean = entity.getResponses().get(0);
                    OcrEntity.ResponsesBean.TextAnnotationsBean textBean = responseBean.getTextAnnotations().get(0);
                    return textBean.getDescription();
                } catch (IOException e) {
                    showRequestError();
                    e.printStackTrace();
                }
                // Reached only after an IOException; a(String) compares the result against this
                // exact string.
                return "error_request";
            }

            @Override
            public void a(String s) {
                if(s.equals("error_request"))
                    showRequestError();
                else
                    openResult(s);
            }

            @Override
            public void a(Throwable t) {
                // Called when the task fails with a throwable; the toast is posted before the
                // superclass handling runs.
                showRequestError();
                super.a(t);
            }
        });
    }

    /**
     * Work is posted to the UI thread because a(String) and the charge callback may arrive
     * elsewhere. The isHandwritingRecognition flag tells HandwritingResultActivity to save the
     * text onto the page with this id.
     */
    private void openResult(final String text){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The charge is requested only after text came back, so failed recognitions do not
                // use up a count. Its result is not awaited before the result screen starts.
                chargeCount();
                Intent result = new Intent(HandwritingRecognitionActivity.this, HandwritingResultActivity.class);

                result.putExtra("resultText",text);
                result.putExtra("pageId", pageId);
                result.putExtra("isHandwritingRecognition", true);

                ActivityUtils.a(result);
                ActivityUtils.a(HandwritingRecognitionActivity.this);
            }
        });

    }

    private void showRequestError(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Reports one used recognition to the server. On success it posts HANDWRITING_COUNT_REDUCE on
     * the default EventBus; failure and error only show the generic message, with no retry.
     */
    private void chargeCount(){
        networkManager.getService().chargeHandwritingCount(settings.getUserId(), HandwritingCountModel.class, new RequestCallback<HandwritingCountModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(MiaoHttpEntity<HandwritingCountModel> entity) {
                LogUtils.b("charge success");
                EventBus.getDefault().post(new EventMessage(EventType.HANDWRITING_COUNT_REDUCE));
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> entity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

}
