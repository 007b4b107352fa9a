/*
 * Runs an update check in the background. Each start command creates a fresh Downloader, then a
 * worker thread fetches a JSON description of the newest build and compares its build number with
 * the installed version code. The result is posted on the default EventBus as a VersionEvent. When
 * a newer build exists, a second thread either installs the apk already in the public Downloads
 * folder or, on Wi-Fi only, starts downloading it. checkUpdate fills the fields, and that second
 * thread reads them.
 */
package com.meldenix.cloud.ui.user.download;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.VersionEvent;
import com.meldenix.cloud.event.VersionStatus;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdateService extends Service {

    private Downloader downloader;
    private String downloadUrl;
    private String updateNotes;
    private String apkPath;
    private String versionName;
    private String apkFileName;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new Downloader replaces the previous one on every start, and init runs before
        // checkUpdate can call setFileName on it.
        downloader = new Downloader(this);
        downloader.init();
        // call.execute blocks, so the check runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkUpdate();
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void checkUpdate() {
        // A random query string makes each request URL unique, so a cached copy of the update
        // description is not reused.
        final String random = "?" + UUID.randomUUID().toString();
        Request cPostRequest = new Request.Builder()
                .url(getString(R.string.check_update_url) + random)
                .get()
                .build();

        Call call = new OkHttpClient().newCall(cPostRequest);
        try {
            Response response = call.execute();
            // A response that is not successful ends the check with no event posted.
            if (response.isSuccessful()) {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // The body must contain package, notes, version and build; a missing key throws
                // JSONException, which the catch below handles.
                JSONObject jsonObject = new JSONObject(response.body().string());
                LogUtils.d("new version : " + jsonObject.toString());
                downloadUrl = jsonObject.getString("package");
                updateNotes = jsonObject.getString("notes");
                versionName = jsonObject.getString("version");
                // For example, version 2.1 gives the app name followed by _2.1.apk; the same name
                // goes to the downloader and into apkPath below.
                apkFileName = getString(R.string.app_name) + "_" + versionName + ".apk";
                downloader.setFileName(apkFileName);
                apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + apkFileName;
                // Only a strictly larger build number counts as new; an equal or lower one reports
                // the latest version.
                if (packageInfo.versionCode < jsonObject.getInt("build")) {
                    EventBus.getDefault().post(new VersionEvent(VersionStatus.HAS_NEW_VERSION));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // An apk already at apkPath is installed directly instead of being
                            // fetched again; when it is absent and Wi-Fi is not connected, nothing
                            // further happens.
                            if (FileUtils.isFileExists(apkPath)) {
                                LogUtils.d(apkPath + "//apk is exist!");
                                AppUtils.installApp(apkPath);
                            } else if (NetworkUtils.isWifiConnected()) {
                                // Prepares a Looper on this worker thread so the toast can be
                                // shown from it.
                                Looper.prepare();
                                ToastUtils.showShort(getString(R.string.wifi_download));
                                downloader.download(downloadUrl, getString(R.string.app_update_title), updateNotes);
                                downloader.setProgressListener(new Downloader.DownloadProgressListener() {
                                    @Override
                                    public void onProgress(int currentBytes, int bytesTotal) {
                                        // Integer percent: 512 of 2048 bytes logs 25%.
                                        LogUtils.d(currentBytes, bytesTotal, currentBytes * 100 / bytesTotal + "%");
                                    }
                                });
                                // loop() does not return, so it runs after the download has been started
                                Looper.loop();
                            }
                        }
                    }).start();
                } else {
                    EventBus.getDefault().post(new VersionEvent(VersionStatus.IS_LATEST_VERSION));
                }
            }
        } catch (IOException | PackageManager.NameNotFoundException | JSONException e) {
            // Network, package lookup and JSON failures are only logged, and no VersionEvent is
            // posted.
            LogUtils.e(e);
        }
    }
}
