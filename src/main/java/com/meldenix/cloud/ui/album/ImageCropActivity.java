package com.meldenix.global.cloud.ui.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.o;
import com.blankj.utilcode.util.r;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.config.ApiConfig;
import com.meldenix.global.cloud.crypto.PasswordEncryptor;
import com.meldenix.global.cloud.event.AccountEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.entity.ImageItem;
import com.meldenix.global.cloud.model.RegisterModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.account.LoginActivity;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.home.IndexActivity;
import com.meldenix.global.cloud.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片裁剪页面
 */

public class ImageCropActivity extends BaseActivity implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {

    private CropImageView cropImageView;

    private ImageView backButton;

    private TextView okButton;

    private Bitmap bitmap;

    private int outputWidth;
    private int outputHeight;
    private boolean fixedAspect;

    private ArrayList<ImageItem> imageItems;

    private AlbumState cropSaver;

    private String imagePath;

    private SessionManager userSession;

    /**
     * Created with the activity on the main thread, so runnables posted here run on the UI thread
     * even when uploadAvatar runs elsewhere.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black);
        com.blankj.utilcode.util.c.a(this, false);
        setContentView(R.layout.activity_image_crop);
        // initViews must run first: it reads imagePath from the "path" extra, which the decode
        // below needs, and finds the views that bindListeners and the crop settings use.
        initViews();
        bindListeners();
        // Size handed to saveBitmapToFile when OK is tapped.
        outputWidth = 1000;
        outputHeight = 1000;
        fixedAspect = false;
        imageItems = new ArrayList<>();

        //裁剪效果调节
        cropImageView.setFocusStyle(CropImageView.Style.CIRCLE);
        cropImageView.setFocusWidth(o.a(320f));
        cropImageView.setFocusHeight(o.a(320f));
        cropImageView.setBorderColor(getResources().getColor(R.color.white));
        cropImageView.setBorderWidth(o.a(1f));
        //防止OOM内存溢出，降低图片质量压缩对图片进行解码
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and returns no bitmap, so the sample
        // size is chosen before any pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The sample size is measured against the screen, not against the 1000x1000 output.
        options.inSampleSize = calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        //纠正图片方向
        cropImageView.setImageBitmap(cropImageView.rotate(bitmap, ImageUtils.getBitmapDegree(imagePath)));
    }

    private void initViews() {
        userSession = SessionManager.getInstance(this);
        cropSaver = AlbumState.getInstance();
        imagePath = getIntent().getStringExtra("path");
        TextView descriptionView = (TextView) findViewById(R.id.tv_des);
        descriptionView.setText(getString(R.string.move_and_scale));
        backButton = (ImageView) findViewById(R.id.btn_back);
        okButton = (TextView) findViewById(R.id.btn_ok);
        cropImageView = (CropImageView) findViewById(R.id.cv_crop_image);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cropImageView.setOnBitmapSaveCompleteListener(this);
    }

    /**
     * Picks a subsample factor from the longer side only. Example: a 4000x3000 source on a
     * 1080x1920 screen gives 4000 / 1080 = 3, which the decoder rounds down to a power of two, 2.
     * Returns 1 when both sides already fit.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if ((height > reqHeight) || (width > reqWidth)) {
            // 计算出实际宽高和目标宽高的比率
            if (width > height) {
                // Integer division can give 0 here, e.g. 1000x900 against 1080x800; BitmapFactory
                // treats any value of 1 or less as no subsampling.
                inSampleSize = width / reqWidth;
            } else {
                inSampleSize = height / reqHeight;
            }
        }
        return inSampleSize;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
        setResult(RESULT_CANCELED);
        finish();

        } else if (id == R.id.btn_ok) {
            // The dialog stays up until the crop is saved and the upload has finished;
            // uploadAvatar and onUploadSuccess dismiss it.
            showProgressDialog(true);
            // Saving reports back through onBitmapSaveSuccess or onBitmapSaveError rather than
            // returning a result here.
            cropImageView.saveBitmapToFile(cropSaver.getCropCacheFolder(this), outputWidth, outputHeight, fixedAspect);

        }

    }

    @Override
    public void onBitmapSaveSuccess(final File file) {
        i.b("裁剪成功:" + file.getName());
        r.a(new r.b<Void>() {
            @Override
            public Void a() {
                uploadAvatar(file.getName(), file.getAbsolutePath());
                return null;
            }

            @Override
            public void a(Void result) {

            }
        });
    }

    @Override
    public void onBitmapSaveError(File file) {

    }

    /**
     * 上传用户头像
     */
    private void uploadAvatar(String name, String filePath) {
        // Blocks on the network through call.execute(), so this must not run on the main thread;
        // all UI work goes through handler or runOnUiThread.
        Log.e("xxx", name + "/////" + filePath);


        try {
            Response response = buildUploadResponse(name, filePath);

            i.b("-- 上传头像 start --");
            // The body can be read only once, so the string is kept for both logging and parsing.
            // It is parsed before the HTTP status is checked, so a non-JSON error page ends in the
            // JSONException branch.
            String responseString = response.body().string();
            i.b(responseString);
            i.b("-- 上传头像 end --");

            JSONObject jsonObject = new JSONObject(responseString);

            if (response.isSuccessful()) {
                String code = jsonObject.getString("code");
                // The server code is compared as a string: "1000" counts as success, "1002"
                // triggers one re-login and a single retry, anything else is a failure.
                if (code.equals("1000")) {
                    // 请求成功
                    onUploadSuccess(jsonObject, name);
                } else if (code.equals("1002")) {
                    boolean is3rd = userSession.isThirdPartyLogin();
                    String thirdPartyId = userSession.getThirdPartyId();
                    String plat = userSession.getThirdPartyPlatName();
                    String accessToken = userSession.getThirdPartyAccessToken();
                    String openId = userSession.getThirdPartyOpenId();
                    if (is3rd) {
                        retryUploadThirdParty(name, filePath, thirdPartyId, plat, accessToken, openId);
                    } else {
                        retryUpload(name, filePath);
                    }
                } else {
                    // 请求失败，提示重试
                    onUploadFailed();
                }
            } else {
                // 请求失败，提示重试
                onUploadFailed();
            }
        } catch (IOException | JSONException e) {
            i.c(e);
            onUploadFailed();
        } catch (Exception e) {
            i.c(e);
        }
        // Reached on every path that does not throw out of the method, so the progress dialog is
        // closed after failures too.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 上传头像
     */

    private Response buildUploadResponse(String fileHead, String filePath) throws IOException {
        // The file part is always labelled image/png, and its filename is the cropped file's name.
        RequestBody fileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("u_id", userSession.getUserId())
                .addFormDataPart("file", fileHead, RequestBody.create(MediaType.parse("image/png"), new File(filePath)))
                .build();
        // Credentials are read from userSession on every call, so a request built after setToken
        // carries the new T-ID.
        Request request = new Request.Builder().header("udid", userSession.getUdid())
                .header("App-Key", "cloud_global_android")
                .header("U-ID", userSession.getUserId())
                .header("T-ID", userSession.getToken())
                .header("Channel", userSession.getChannel())
                .url(ApiConfig.getBaseUrl() + getString(R.string.upload_url))
                .post(fileBody)
                .build();
        // A fresh client per upload, with a 30 s connect timeout and 20 s write and read timeouts;
        // execute() runs synchronously on the calling thread.
        Call call = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//设置写数据超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读数据超时时间
                .build()
                .newCall(request);
        return call.execute();
    }

    /**
     * 使用第三方账号登录
     */
    private void retryUploadThirdParty(final String fileName, final String filePath, final String thirdId
            , final String plat, final String accessToken, final String openId) throws JSONException, IOException {
        // Only one retry: the second upload's result is not checked for "1002" again, so this
        // cannot loop.
        i.b("第三方上传头像token过期");
        ImageCropActivity myActivity = this;
        MiaoHttpEntity httpEntity = ApiClient.getInstance().getService().thirdPartyLogin(
                userSession.getChannel(),
                userSession.getUdid(),
                "cloud_global_android",
                accessToken,
                openId,
                thirdId,
                RegisterModel.class);
        if (httpEntity.getCode() == 1000) {
            i.b("第三方上传头像重新登录成功");
            //保存新的token
            userSession.setToken(((RegisterModel) httpEntity.getData()).getToken());
            // Built after setToken so the retry sends the new T-ID header.
            Response resp = buildUploadResponse(fileName, filePath);
            JSONObject jsonObject = new JSONObject(resp.body().string());
            i.b(jsonObject.toString());
            if (resp.isSuccessful() && jsonObject.getString("code").equals("1000")) {
                onUploadSuccess(jsonObject, fileName);
            } else {
                onUploadFailed();
            }
        } else if (httpEntity.getCode() == 1058) {
            // Both flags are cleared before LoginActivity starts, so the session no longer counts
            // as logged in.
            userSession.setThirdPartyLogin(false);  //flag初始值
            userSession.setLoggedIn(false);
            showMessageText(String.format(getString(R.string.third_party_token_timeout_login_again), plat));
            Intent intent = new Intent(myActivity, LoginActivity.class);
            intent.putExtra("platName", plat);
            intent.putExtra("isThirdPartyToken", true);
            // NEW_TASK plus CLEAR_TASK clears the existing task, finishing this activity and the
            // rest of the album flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            onUploadFailed();
        }
    }

    private void retryUpload(String fileName, String filePath) throws JSONException, IOException {
        i.b("上传头像token过期");
        Activity myActivity = this;
        // Re-login uses the stored username and the stored password passed through
        // PasswordEncryptor.encrypt.
        MiaoHttpEntity httpEntity = ApiClient.getInstance().getService().login(
                "cloud_global_android",
                userSession.getUdid(),
                userSession.getChannel(),
                userSession.getUsername(),
                PasswordEncryptor.encrypt(userSession.getPassword()),
                RegisterModel.class);
        if (httpEntity.getCode() == 1000) {

            i.b("上传头像重新登录成功");
            //保存新的token
            userSession.setToken(((RegisterModel) httpEntity.getData()).getToken());
            // Built after setToken so the retry sends the new T-ID header.
            Response resp = buildUploadResponse(fileName, filePath);
            JSONObject jsonObject = new JSONObject(resp.body().string());
            i.b(jsonObject.toString());
            if (resp.isSuccessful() && jsonObject.getString("code").equals("1000")) {
                onUploadSuccess(jsonObject, fileName);
            } else {
                onUploadFailed();
            }
        } else if (httpEntity.getCode() == 1004) {
            userSession.setLoggedIn(false);
            showMessage(R.string.token_timeout_login_again);

            Intent intent = new Intent(myActivity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            onUploadFailed();
        }
    }

    /**
     * Runs on the UI thread because it touches the dialog, the session and EventBus subscribers. A
     * missing body.photo is only logged, and the dialog is already gone by then.
     */
    private void onUploadSuccess(final JSONObject jsonObject, final String fileName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                try {
                    String photo = jsonObject.getJSONObject("body").getString("photo");
                    i.b(photo);
                    userSession.setUserPhoto(photo);
                    EventBus.getDefault().post(new AccountEvent(EventType.EDIT_USER_IMAGE));
                    com.blankj.utilcode.util.a_2.b(IndexActivity.class,false);
                } catch (JSONException e) {
                    i.c(e);
                }
            }
        });
    }

    /**
     * Posted to the UI thread because callers run off it.
     */
    private void onUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(R.string.request_failed_alert);
            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached so a save that finishes after destroy does not call back into this activity.
        cropImageView.setOnBitmapSaveCompleteListener(null);
        // Recycles the decoded source and drops the reference.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}
