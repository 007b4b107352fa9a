package com.meldenix.cloud.ui.user.download;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.util.af;
import com.blankj.utilcode.util.d;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.q;
import com.blankj.utilcode.util.r;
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
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloader = new Downloader(this);
        downloader.init();
        checkUpdate();
        return super.onStartCommand(intent, flags, startId);
    }

    private void checkUpdate() {
        final String random = "?" + UUID.randomUUID().toString();
        Request cPostRequest = new Request.Builder()
                .url(getString(R.string.check_update_url) + random)
                .get()
                .build();

        Call call = new OkHttpClient().newCall(cPostRequest);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                JSONObject jsonObject = new JSONObject(response.body().string());
                q.b("new version : " + jsonObject.toString());
                downloadUrl = jsonObject.getString("package");
                updateNotes = jsonObject.getString("notes");
                versionName = jsonObject.getString("version");
                apkFileName = getString(R.string.app_name) + "_" + versionName + ".apk";
                downloader.setFileName(apkFileName);
                if (packageInfo.versionCode < jsonObject.getInt("build")) {
                    EventBus.getDefault().post(new VersionEvent(VersionStatus.HAS_NEW_VERSION));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (j.b(apkPath)) {
                                q.b(apkPath + "//apk is exist!");
                                d.a(apkPath);
                            } else if (r.c()) {
                                Looper.prepare();
                                af.a(getString(R.string.wifi_download));
                                downloader.download(downloadUrl, getString(R.string.app_update_title), updateNotes);
                                downloader.setProgressListener(new Downloader.DownloadProgressListener() {
                                    @Override
                                    public void onProgress(int currentBytes, int bytesTotal) {
                                        q.b(currentBytes, bytesTotal, currentBytes * 100 / bytesTotal + "%");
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
            q.c(e);
        }
    }
}
