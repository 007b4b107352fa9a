/*
 * Lets the user position a chosen photo in a crop view, then saves the crop as a PNG and uploads
 * it as the account avatar. onCreate decodes the file named by the "path" extra, downsampled to
 * screen size and rotated by the degrees ImageUtils reports. Tapping OK crops, scales to
 * 1000x1000, saves, and hands the file to an IO-thread task that posts it with OkHttp. Reply code
 * 1000 stores the returned photo and returns to IndexActivity; code 1002 logs in again
 * synchronously, third-party or password, and uploads once more with the new token. UI work comes
 * back through runOnUiThread and the handler.
 */
package com.meldenix.cloud.ui.album;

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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.MD5Utils;
import com.meldenix.cloud.entity.ImageItem;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UserInfoEvent;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.account.LoginActivity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.cropper.CropImageView;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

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

public class ImageCropActivity extends BaseActivity implements View.OnClickListener {

    private CropImageView cropImageView;

    private ImageView backButton;

    private TextView okButton;

    /**
     * Downsampled decode shown in the crop view; recycled in onDestroy.
     */
    private Bitmap bitmap;

    /**
     * Both are set to 1000 in onCreate, so every saved PNG is 1000x1000 whatever shape was
     * cropped.
     */
    private int outputWidth;
    private int outputHeight;
    private boolean fixedAspect;

    private ArrayList<ImageItem> imageItems;

    /**
     * Supplies the cache folder each cropped PNG is written into.
     */
    private ImagePicker cropSaver;

    /**
     * Path from the "path" extra; both decode passes and the rotation lookup read it.
     */
    private String imagePath;

    /**
     * Source of the user id, token, device id, channel and stored credentials for uploads and
     * re-logins; it also receives the new token and the uploaded photo.
     */
    private UserPreferences userSession;

    /**
     * Constructed with the activity on the main thread, so Runnables posted to it from the upload
     * thread run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_image_crop);
        // initViews must run first: it reads imagePath from the "path" extra, which the decode
        // below needs, and finds the views that bindListeners and the crop use.
        initViews();
        bindListeners();
        // Size the crop is scaled to when OK is tapped.
        outputWidth = 1000;
        outputHeight = 1000;
        fixedAspect = false;
        imageItems = new ArrayList<>();

        //防止OOM内存溢出，降低图片质量压缩对图片进行解码
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // For a 4000x3000 photo on a 1080x1920 screen, width is the longer side, so inSampleSize
        // is 4000 / 1080 = 3.
        options.inSampleSize = calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        //纠正图片方向
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setRotatedDegrees(ImageUtils.getRotateDegree(imagePath));
    }

    private void initViews() {
        userSession = UserPreferences.getInstance(this);
        cropSaver = ImagePicker.getInstance();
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
    }

    /**
     * Returns 1 when both sides fit the request; otherwise divides the longer source side by the
     * request on that axis, rounding down. A 3000x4000 image against 1080x1920 gives 4000 / 1920 =
     * 2; a 1500x1000 image gives 1500 / 1080 = 1. Equal sides use the height ratio.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if ((height > reqHeight) || (width > reqWidth)) {
            // 计算出实际宽高和目标宽高的比率
            if (width > height) {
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
        // Back reports RESULT_CANCELED to the caller and closes without saving.
        if (id == R.id.btn_back) {
        setResult(RESULT_CANCELED);
        finish();

        } else if (id == R.id.btn_ok) {
            // The dialog stays up through save and upload; uploadAvatar's final handler post hides
            // it.
            showProgressDialog(true);
            // The crop is scaled to the output size and saved as a PNG in the crop folder; the
            // result goes on through onBitmapSaveSuccess or onBitmapSaveError.
            Bitmap cropped = cropImageView.getCroppedImage();
            // The millisecond timestamp gives each crop its own name, which is also sent as the
            // multipart file name.
            File file = new File(cropSaver.getCropCacheFolder(this), "IMG_" + System.currentTimeMillis() + ".png");
            // A null crop skips scaling and saving.
            if (cropped != null && ImageUtils.save(ImageUtils.scale(cropped, outputWidth, outputHeight), file, Bitmap.CompressFormat.PNG)) {
                onBitmapSaveSuccess(file);
            } else {
                onBitmapSaveError(file);
            }

        }

    }

    /**
     * The OkHttp calls use blocking execute(), so the upload runs on ThreadUtils' IO pool;
     * onSuccess is empty because UI updates come from the upload path itself.
     */
    public void onBitmapSaveSuccess(final File file) {
        CZURLogUtilsKt.logI("裁剪成功:" + file.getName());
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                uploadAvatar(file.getName(), file.getAbsolutePath());
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        });
    }

    public void onBitmapSaveError(File file) {

    }

    /**
     * 上传用户头像
     */
    private void uploadAvatar(String name, String filePath) {
        Log.e("xxx", name + "/////" + filePath);


        try {
            // The body is read once into a string and parsed before the HTTP status is checked, so
            // a non-JSON reply ends in the JSONException branch.
            Response response = buildUploadResponse(name, filePath);

            CZURLogUtilsKt.logI("-- 上传头像 start --");
            String responseString = response.body().string();
            CZURLogUtilsKt.logI(responseString);
            CZURLogUtilsKt.logI("-- 上传头像 end --");

            JSONObject jsonObject = new JSONObject(responseString);

            // Only HTTP success with code 1000 counts; 1002 gets one re-login and retry; anything
            // else shows the retry message.
            if (response.isSuccessful()) {
                String code = jsonObject.getString("code");
                if (code.equals("1000")) {
                    // 请求成功
                    onUploadSuccess(jsonObject, name);
                } else if (code.equals("1002")) {
                    // The stored third-party flag picks which re-login runs.
                    boolean is3rd = userSession.isThirdParty();
                    String plat = userSession.getThirdPartyPlatName();
                    String accessToken = userSession.getThirdPartyToken();
                    String openId = userSession.getThirdPartyOpenid();
                    if (is3rd) {
                        retryUploadThirdParty(name, filePath, plat, accessToken, openId);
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
            // IOException or JSONException, including those thrown by the retries, shows the retry
            // message; any other exception is only logged.
            CZURLogUtilsKt.logE(e.toString());
            onUploadFailed();
        } catch (Exception e) {
            CZURLogUtilsKt.logE(e.toString());
        }
        // Reached after every branch, since the retries run synchronously on this thread first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        });
    }

    /**
     * 上传头像
     */

    private Response buildUploadResponse(String fileHead, String filePath) throws IOException {
        RequestBody fileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("u_id", userSession.getUserId())
                .addFormDataPart("file", fileHead, RequestBody.create(MediaType.parse("image/png"), new File(filePath)))
                .build();
        // The token is read at call time, so calling this again after setToken sends the new one.
        Request request = new Request.Builder().header("udid", userSession.getIMEI())
                .header("App-Key", "cloud_global_android")
                .header("U-ID", userSession.getUserId())
                .header("T-ID", userSession.getToken())
                .header("Channel", userSession.getChannel())
                .url("https://global.cloud.example/api/" + getString(R.string.upload_url))
                .post(fileBody)
                .build();
        // A new client per call; execute() blocks until a response or timeout, and the caller
        // reads the body.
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
    private void retryUploadThirdParty(final String fileName, final String filePath,
            final String plat, final String accessToken, final String openId) throws JSONException, IOException {
        CZURLogUtilsKt.logI("第三方上传头像token过期");
        ImageCropActivity myActivity = this;
        MiaoHttpEntity<RegisterModel> httpEntity = HttpManager.getInstance().requestPassport().thirdPartyLoginSync(
                userSession.getChannel(),
                userSession.getIMEI(),
                "cloud_global_android",
                plat,
                accessToken,
                openId,
                RegisterModel.class);
        // The new token is saved before the second upload so its headers carry it; a failure there
        // shows the retry message without another login.
        if (httpEntity.getCode() == MiaoHttpManager.STATUS_SUCCESS) {
            CZURLogUtilsKt.logI("第三方上传头像重新登录成功");
            //保存新的token
            userSession.setToken(httpEntity.getBody().getToken());
            Response resp = buildUploadResponse(fileName, filePath);
            JSONObject jsonObject = new JSONObject(resp.body().string());
            CZURLogUtilsKt.logI(jsonObject.toString());
            if (resp.isSuccessful() && jsonObject.getString("code").equals("1000")) {
                onUploadSuccess(jsonObject, fileName);
            } else {
                onUploadFailed();
            }
        } else if (httpEntity.getCode() == MiaoHttpManager.STATUS_THIRD_PARTY_TIME_OUT) {
            userSession.setIsThirdParty(false);  //flag初始值
            userSession.setIsUserLogin(false);
            showMessage(String.format(getString(R.string.third_party_token_timeout_login_again), plat));
            Intent intent = new Intent(myActivity, LoginActivity.class);
            intent.putExtra("platName", plat);
            intent.putExtra("isThirdPartyToken", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            onUploadFailed();
        }
    }

    /**
     * Same flow as retryUploadThirdParty, for a password account.
     */
    private void retryUpload(String fileName, String filePath) throws JSONException, IOException {
        CZURLogUtilsKt.logI("上传头像token过期");
        Activity myActivity = this;
        // Re-login uses the stored login name and the MD5 of the stored password.
        MiaoHttpEntity<RegisterModel> httpEntity = HttpManager.getInstance().requestPassport().loginSync(
                "cloud_global_android",
                userSession.getIMEI(),
                userSession.getChannel(),
                userSession.getLoginUserName(),
                MD5Utils.md5(userSession.getLoginPassword()),
                RegisterModel.class);
        if (httpEntity.getCode() == MiaoHttpManager.STATUS_SUCCESS) {

            CZURLogUtilsKt.logI("上传头像重新登录成功");
            //保存新的token
            userSession.setToken(httpEntity.getBody().getToken());
            Response resp = buildUploadResponse(fileName, filePath);
            JSONObject jsonObject = new JSONObject(resp.body().string());
            CZURLogUtilsKt.logI(jsonObject.toString());
            if (resp.isSuccessful() && jsonObject.getString("code").equals("1000")) {
                onUploadSuccess(jsonObject, fileName);
            } else {
                onUploadFailed();
            }
        } else if (httpEntity.getCode() == MiaoHttpManager.STATUS_INVALID_USER_OR_PASSWORD) {
            userSession.setIsUserLogin(false);
            showMessage(R.string.token_timeout_login_again);

            Intent intent = new Intent(myActivity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            onUploadFailed();
        }
    }

    /**
     * On the UI thread: hides the dialog, stores body.photo, posts EDIT_USER_IMAGE on EventBus,
     * then finishes the activities above IndexActivity, which stays open. A missing body or photo
     * is only logged.
     */
    private void onUploadSuccess(final JSONObject jsonObject, final String fileName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                try {
                    String photo = jsonObject.getJSONObject("body").getString("photo");
                    CZURLogUtilsKt.logI(photo);
                    userSession.setUserPhoto(photo);
                    EventBus.getDefault().post(new UserInfoEvent(EventType.EDIT_USER_IMAGE));
                    ActivityUtils.finishToActivity(IndexActivity.class, false);
                } catch (JSONException e) {
                    CZURLogUtilsKt.logE(e.toString());
                }
            }
        });
    }

    /**
     * Only shows the message; uploadAvatar's handler post hides the dialog.
     */
    private void onUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(R.string.request_failed_alert);
            }
        });

    }



    /**
     * The null and isRecycled checks keep a failed decode or a repeated call from throwing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}
