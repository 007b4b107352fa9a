/*
 * The About screen shows the installed version name and, when online, runs a remote version check
 * whose result comes back through EventBus to update the update row. checksuccess stores the
 * download URL, notes and a generated apk name, then posts an UpdateEvent; onEvent handles it on
 * the main thread, and for a new version it triggers the row's click handler itself. That handler
 * requires a network connection and FastBleOperationUtils' update-OK flag, asks for storage
 * permission below Android R, and then starts DownloadAFileService either directly on Wi-Fi or
 * after a confirmation popup. Three quick taps on the icon start a log upload.
 */
package com.meldenix.cloud.ui.user;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.entity.VersionInfoEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UpdateEvent;
import com.meldenix.cloud.preferences.VersionPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.user.download.AFileDownloadManager;
import com.meldenix.cloud.ui.user.download.DownloadAFileService;
import com.meldenix.cloud.util.AppInitUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.VersionUtil;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private TextView appVersion;
    private ImageView accountBackBtn;
    private TextView accountTitle;
    private RelativeLayout userAboutRl;
    private TextView aboutNewVersionTv;
    private TextView aboutUpdateBtn;
    private ImageView userAboutRightArrow;
    private ImageView czur_icon;
    private DownloadManager mDownloadManager;
    /**
     * Restored from VersionPreferences when the views are set up; nothing else in this class reads
     * or changes it.
     */
    private long mReqId;
    /**
     * Empty until checksuccess builds the name; startDownloadService passes whatever value it
     * holds at that moment as the "apkName" extra.
     */
    private String apkName = "";
    /**
     * updateUrl and notes stay null until a version check succeeds, and they are handed to the
     * download service as extras.
     */
    private String updateUrl;
    private String notes;//升级提示
    private String version;//版本号
    private String apkPath;
    //下载管理器
    private AFileDownloadManager downloadManager;
    /**
     * Replaced on every icon tap, so only the most recent tap's one-second reset task can still
     * fire.
     */
    private Timer timer;
    private int clickCount = 0;


    /**
     * Set in doUploadLog and never cleared in this class, so the triple tap uploads logs at most
     * once per activity instance.
     */
    private Boolean isUploading = false;

    private WeakReference<Context> weakReference;

    /**
     * Kept so the positive button can dismiss the popup it belongs to.
     */
    private CloudCommonPopup commonPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_about);
        initComponent();
        // Must run after initComponent, because it attaches listeners to views that initComponent
        // looks up.
        registerEvent();

        findViewById(R.id.user_about_ll).setVisibility(View.GONE);

        // Without a connection no check is made, so the row keeps the disabled state that
        // registerEvent gave it.
        if (NetworkUtils.isConnected()) {
            checkUpdate();
        } else {
            showMessage(R.string.toast_no_connection_network);
        }

    }

    private void initComponent() {
        // Registered before checkUpdate is called, so the events that checksuccess posts reach
        // onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        appVersion = findViewById(R.id.app_version);
        accountBackBtn = findViewById(R.id.about_back_btn);
        accountTitle = findViewById(R.id.about_title);
        accountTitle.setText(R.string.about);
        userAboutRl = findViewById(R.id.user_about_rl);
        aboutNewVersionTv = findViewById(R.id.about_new_version_tv);
        aboutUpdateBtn = findViewById(R.id.about_update_btn);
        userAboutRightArrow = findViewById(R.id.user_about_right_arrow);
        czur_icon = findViewById(R.id.czur_icon);
        appVersion.setText(AppUtils.getAppVersionName());

        weakReference = new WeakReference<>(this);
        mDownloadManager = (DownloadManager) weakReference.get().getSystemService(DOWNLOAD_SERVICE);
        mReqId = VersionPreferences.getInstance().getDownloadId();
    }

    private void registerEvent() {
        accountBackBtn.setOnClickListener(this);
        userAboutRl.setOnClickListener(this);
        // A disabled, unclickable row ignores taps; the update flow is reached through
        // performClick in onEvent, which calls the listener directly.
        userAboutRl.setEnabled(false);
        userAboutRl.setClickable(false);
        czur_icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so it has no effect of its
                // own.
                return false;
            }
        });
        // Three taps within a second upload the log files
        czur_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: taps at 0, 400 and 800 ms each cancel the previous reset and schedule a
                // new one 1000 ms later, so the count reaches 3 at 800 ms; a gap of more than a
                // second lets the reset task zero it first.
                clickCount++;
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread, not the UI thread.
                        clickCount = 0;
                    }
                }, 1000);
                if (clickCount == 3) {
                    if (!isUploading) { //在上传期间-不允许重复执行
                        doUploadLog();
                    }
                    // Reset after the third tap so that a fourth tap starts a new count instead of
                    // reaching 4.
                    clickCount = 0;
                }
            }
        });
    }

    private void doUploadLog() {
        // Set before the upload call, so taps made during the upload are ignored.
        isUploading = true;
        CZURLogUtilsKt.logI("doUploadLog start.");
        AppInitUtils.uploadLogFile();
    }

    /**
     * MAIN thread mode makes the view changes below run on the UI thread, whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case IS_LATEST_VERSION:
                updateVersionUpdateUI();
                break;
            case HAS_NEW_VERSION:
                updateVersionUpdateUI();
                if (event instanceof UpdateEvent) {
                    // This enters the same click path as a user tap, so a detected update goes
                    // straight to the permission and download logic.
                    userAboutRl.performClick();
                }
                break;
            case HAS_NEW_VERSION_OK:
                // Sets the flag that onClick requires before it allows another download.
                FastBleOperationUtils.setIsAPPUpdateOK(true);
                break;
        }
    }

    private void updateVersionUpdateUI() {
        VersionInfoEntity remoteVersion = VersionUtil.INSTANCE.getRemoteVersionInfoEntity();
        // The new-version branch shows the arrow and the label but leaves the row's enabled state
        // unchanged.
        if (VersionUtil.INSTANCE.hasNewVersion(remoteVersion)) {
            aboutUpdateBtn.setText(R.string.app_update);
            userAboutRightArrow.setVisibility(View.VISIBLE);
            aboutNewVersionTv.setVisibility(View.VISIBLE);
        } else {
            aboutUpdateBtn.setText(R.string.already_latest_version);
            userAboutRightArrow.setVisibility(View.INVISIBLE);
            aboutNewVersionTv.setVisibility(View.GONE);
            userAboutRl.setEnabled(false);
            userAboutRl.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.about_back_btn) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.user_about_rl) {
            CZURLogUtilsKt.logI("AboutActivity.user_about_rl.isIsAPPUpdateOK=" + FastBleOperationUtils.isIsAPPUpdateOK());
            if (NetworkUtils.isConnected()) {
                // The flag is cleared whenever a download starts, so a repeated click only shows a
                // message until the user declines the popup or a HAS_NEW_VERSION_OK event sets the
                // flag again.
                if (!FastBleOperationUtils.isIsAPPUpdateOK()) {
                    showMessage(R.string.no_wifi_download);
                } else {
                    // Below Android 11 storage permission is requested first and the download
                    // follows in onGranted; from R onward the download starts without asking.
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        requestPermission();
                    } else {
                        checkNewVersion();
                    }
                }
            } else {
                showMessage(R.string.toast_no_connection_network);
            }
        }
    }


    private void checkUpdate() {
        // The method references fit the Kotlin function types, which is why both callbacks return
        // Unit.
        VersionUtil.INSTANCE.getNewVersionInfoForJava(this, this::checksuccess, this::onerror);
    }

    final void checkNewVersion() {
        if (NetworkUtils.isWifiConnected()) {
            FastBleOperationUtils.setIsAPPUpdateOK(false);
            startDownloadService(true);
        } else {
            downloadInNotWifi();
        }
    }

    private void startDownloadService(boolean isWifi) {

        // If the service is already running it is stopped first, so the startService call below
        // restarts it with the current extras.
        if (!ServiceUtils.isServiceRunning(DownloadAFileService.class)) {
            if (isWifi) {
                showMessage(R.string.wifi_download);
            } else {
                showMessage(R.string.no_wifi_download);
            }
        } else {
            ServiceUtils.stopService(DownloadAFileService.class);
            showMessage(R.string.no_wifi_download);
        }

        // If no check has succeeded yet, these extras carry null values and an empty name.
        Intent download = new Intent(this, DownloadAFileService.class);
        download.putExtra("updateUrl", updateUrl);
        download.putExtra("notes", notes);
        download.putExtra("apkName", apkName);
        startService(download);
    }

    private void downloadInNotWifi() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(AboutActivity.this, CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO);
        //设置对话框标题
        builder.setTitle(getResources().getString(R.string.prompt));
        //设置提示信息
        builder.setMessage(getResources().getString(R.string.download_app_prompt));

        //设置肯定按钮和点击事件
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (commonPopup != null) {
                    commonPopup.dismiss();
                }
                // The flag is cleared before the service starts, which blocks a second download
                // from onClick.
                FastBleOperationUtils.setIsAPPUpdateOK(false);
                startDownloadService(false);

            }
        });
        //设置否定按钮和点击事件
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining puts the flag back to true, so the row can start the flow again.
                FastBleOperationUtils.setIsAPPUpdateOK(true);
                dialog.dismiss();
            }
        });
        commonPopup = builder.create();
        commonPopup.show();
    }


    private Unit checksuccess(VersionInfoEntity entity) {
        CZURLogUtilsKt.logI("new version : " + entity.toString());
        updateUrl = entity.getPackageUrl();
        notes = entity.getNotes();
        version = entity.getVersionName();
        apkPath = CZURConstants.DOWNLOAD_PATH;
        String timeStr = String.valueOf(System.currentTimeMillis() / 1000);
        // Keeps the last six digits of the epoch seconds; for example, seconds ending in 345678
        // give the name app_name + "_" + version + ".345678.apk", which makes repeated downloads
        // of the same version produce different file names.
        String timeTemp = timeStr.substring(timeStr.length() - 6, timeStr.length());
        apkName = getString(R.string.app_name) + "_" + version + "." + timeTemp + ".apk";
        // The event is posted rather than applied directly, so onEvent does the UI update on the
        // main thread.
        if (VersionUtil.INSTANCE.hasNewVersion(entity)) {
            EventBus.getDefault().post(new UpdateEvent(EventType.HAS_NEW_VERSION));
        } else {
            EventBus.getDefault().post(new UpdateEvent(EventType.IS_LATEST_VERSION));
        }
        // Both the success path and the error path dismiss the progress dialog.
        hideProgressDialog();
        // Returning null satisfies the Java signature that the Kotlin Unit return type requires.
        return null;
    }

    private Unit onerror(Throwable throwable) {
        CZURLogUtilsKt.logE("checkUpdate.throwable=" + throwable.toString());
        hideProgressDialog();
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceUtils.isServiceRunning(DownloadAFileService.class);
        // The check stops unregister from running when the activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void requestPermission() {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity utilsTransActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        showMessage(R.string.denied_update);
                        // again(true) shows the toast and then asks for the permission again.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Once the permission is granted the flow continues with the same Wi-Fi
                        // check that Android R and later run directly.
                        checkNewVersion();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        showMessage(R.string.denied_update);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Puts the permission helper's activity in full screen while the request
                        // is shown.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

}
