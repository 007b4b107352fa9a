/*
 * Splash screen. It sizes the bottom area from the screen width and stores default session values
 * on first launch: a random device id, the US country code and a storage endpoint. It also runs a
 * task that creates the app's pdf and apk directories. After 1600 ms it opens IndexActivity with
 * needSync set for a logged-in user holding a token, or LoginActivity otherwise, and both launches
 * clear the task. The back key is swallowed while the splash is shown.
 */
package com.meldenix.global.cloud.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.d;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.account.LoginActivity;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.util.util.Validator;

import java.io.File;
import java.util.UUID;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    private SessionManager userConfig;

    private RelativeLayout lineLayout;
    private RelativeLayout bottomLayout;
    private ImageView logoImage;
    private ImageView lineImage;
    private ImageView bottomLogo;
    private ImageView bottomImage;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initViews();
    }

    private void initViews(){
        lineLayout = findViewById(R.id.launcher_line_rl);
        lineImage = findViewById(R.id.launcher_line_img);
        logoImage = findViewById(R.id.launcher_logo_img);
        bottomLayout = findViewById(R.id.bottom_rl);
        bottomLogo = findViewById(R.id.launcher_bottom_logo_img);
        bottomImage = findViewById(R.id.launcher_bottom_img);

        // Bottom area keeps the 1080 x 324 design ratio of the screen width
        int bottomHeight = ScreenUtils.a() * 324 / 1080;

        RelativeLayout.LayoutParams bottomImageLayoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomImageLayoutParams.width = ScreenUtils.a();
        bottomImageLayoutParams.height = bottomHeight;

        bottomLayout.setLayoutParams(bottomImageLayoutParams);
        RelativeLayout.LayoutParams bottomLogoLayoutParams = (RelativeLayout.LayoutParams) bottomLogo.getLayoutParams();
        // The logo's bottom margin is derived from half the bottom height, so with a height of 432
        // the value passed is 216.
        bottomLogoLayoutParams.setMargins(0,0,0,SizeUtils.b(bottomHeight/2));

        userConfig = SessionManager.getInstance(this);
        // Stores the ScanCloud root with a trailing slash; the pdf and apk directories created
        // below sit under this same root.
        userConfig.setSdPath(Environment.getExternalStorageDirectory() + "/ScanCloud/");
        initAppAndNavigate();

    }

    private void initAppAndNavigate(){
        // Each default is written only when the stored value is empty, so later launches keep the
        // device UUID generated the first time along with any country or endpoint already saved.
        String deviceId = userConfig.getDeviceId();
        String corn = userConfig.getCountryCode();
        String region = userConfig.getOssEndpoint();

        // Fill in defaults on first launch
        if(Validator.isEmpty(deviceId)){
            deviceId = UUID.randomUUID().toString();
            userConfig.setDeviceId(deviceId);
        }

        if (Validator.isEmpty(corn)){
            corn = "US";
            userConfig.setCountryCode(corn);
        }

        if (Validator.isEmpty(region)){
            region = "oss-us-west-1.aliyuncs.com";
            userConfig.setOssEndpoint(region);
        }

        ThreadUtils.b(new ThreadUtils.b<Void>() {
            @Override
            public Void a()
            {
                // The task body creates three directories: pdf and apk under ScanCloud in external
                // storage, and pdf under the app's files dir. It logs each boolean result and then
                // works on the temp path in the cache dir. Its result callback is empty.
                boolean isCreatePdfPathSuccess = FileUtils.c(Environment.getExternalStorageDirectory() + "/ScanCloud/pdf/");
                boolean isCreateApkPathSuccess = FileUtils.c(Environment.getExternalStorageDirectory() + "/ScanCloud/apk/");
                boolean isCreateEtPdfPathSuccess = FileUtils.c(WelcomeActivity.this.getFilesDir() + File.separator + "pdf/");
                LogUtils.c("create pdf path: " + isCreatePdfPathSuccess, "create apk path: " + isCreateApkPathSuccess, "create et pdf path: " + isCreateEtPdfPathSuccess);
                d.a(WelcomeActivity.this.getCacheDir().getPath() + "/temp");
                return null;
            }

            @Override
            public void a(Void result) {

            }
        });

        // After 1600 ms the next screen starts with NEW_TASK and CLEAR_TASK, which clears the
        // existing task, so back on that screen does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both a login flag and a stored token are required. If either is missing the user
                // goes to LoginActivity, and IndexActivity is not asked to sync.
                if (userConfig.isLoggedIn() && userConfig.hasToken()){
                    Intent intent = new Intent(WelcomeActivity.this, IndexActivity.class);
                    intent.putExtra("needSync", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityUtils.a(intent);
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityUtils.a(intent);
                }
            }
        }, 1600);
    }

    @Override
    public void onClick(View v) {

    }

    // Back is ignored while the splash screen is shown
    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        // Returning true consumes back; every other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
