/*
 * Runs one background job per start command. It sends the device ID, network name and password to
 * the server through HttpManager, and on result code 1000 it gets back an audio URL and a creation
 * time. It then downloads that audio into the app cache under a random .mp3 name, reports the
 * outcome as a sticky EventBus event and stops itself. onStartCommand copies the intent extras
 * into fields, and the worker thread started by initThread reads them; downLoad runs on that same
 * thread. A bad result code, an HTTP error or an exception each posts DOWNLOAD_MP3_FAILED before
 * stopping.
 */
package com.meldenix.cloud.ui.et.wifi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.event.DownloadMp3FailedEvent;
import com.meldenix.cloud.event.DownloadMp3SuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.DeviceConnectModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GenerateMp3Service extends Service {

    /**
     * Audio URL taken from the server reply and fetched by downLoad.
     */
    private String path;
    /**
     * File name only, without a directory. Success events carry just this name, so readers must
     * rebuild the path under the cache dir's temp folder.
     */
    private String mp3Name;
    private String deviceId;
    private String ssid;
    private String password;
    private boolean isDownLoadSuccess;
    /**
     * Creation time from the server reply, passed on unchanged in the success event.
     */
    private String createTime;

    /**
     * 格式化器
     */
    private SimpleDateFormat formatter;

    /**
     * Wall-clock millis when the job began, subtracted at the end to log the time taken by the
     * request plus the download.
     */
    private long startTime;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY below lets the system restart the service with a null intent after its
        // process is killed. That restart has no extras to work with, so it stops at once and asks
        // not to be restarted again.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        initComponent(intent);
        initThread();
        return START_STICKY;
    }

    private void initComponent(Intent intent) {
        // Missing extras become empty strings, so the request is never sent with null values.
        deviceId = intent.getStringExtra("deviceId") == null ? "" : intent.getStringExtra("deviceId");
        password = intent.getStringExtra("password") == null ? "" : intent.getStringExtra("password");
        ssid = intent.getStringExtra("ssid") == null ? "" : intent.getStringExtra("ssid");

        // Pattern with millisecond precision, used only to stamp log lines.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        isDownLoadSuccess = false;
    }

    private void initThread() {
        long currentTime = System.currentTimeMillis();
        formatter.format(new Date(currentTime));
        startTime = currentTime;

        // The server call and the download both block, so they run on a plain thread instead of
        // the main thread that delivers onStartCommand.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MiaoHttpEntity<DeviceConnectModel> deviceConnectModelMiaoHttpEntity = HttpManager.getInstance().request().connectDevice(deviceId, ssid, password, DeviceConnectModel.class);
                    // Only code 1000 counts as success; any other code fails the job. An exception
                    // here, including a null body or a runtime error thrown inside downLoad, lands
                    // in the catch below and fails the job too.
                    if (deviceConnectModelMiaoHttpEntity.getCode() == 1000) {
                        path = deviceConnectModelMiaoHttpEntity.getBody().getWaveAutoPath();
                        // A random UUID name gives each download its own file in the shared temp
                        // folder.
                        mp3Name = UUID.randomUUID().toString() + ".mp3";
                        createTime = deviceConnectModelMiaoHttpEntity.getBody().getCreateTime();
                        CZURLogUtilsKt.logI("mp3 service", deviceId, ssid, path, mp3Name, createTime);
                        downLoad();

                    } else {
                        EventBus.getDefault().postSticky(new DownloadMp3FailedEvent(EventType.DOWNLOAD_MP3_FAILED));
                        stopService();
                    }
                } catch (Exception e) {
                    EventBus.getDefault().postSticky(new DownloadMp3FailedEvent(EventType.DOWNLOAD_MP3_FAILED));
                    stopService();
                }
            }
        }).start();
    }

    private void downLoad() {
        try {
            //生成mp3到本地目录
            Request request = new Request.Builder()
                    .url(path)
                    .get()
                    .build();
            // execute blocks this worker thread until the response arrives. A non-2xx status is
            // turned into an IOException, so it takes the same failure path as a network error.
            Call call = new OkHttpClient().newCall(request);
            Response response = call.execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected response code " + response.code());
            }
            InputStream is = response.body().byteStream();
            // Copies the body in 8 KiB chunks; read returns -1 at end of stream, which ends the
            // loop.
            int bufSize = 8 * 1024;
            byte[] buf = new byte[bufSize];
            int len;

            // Files go in cacheDir/temp, which is created along with any missing parent folders on
            // first use.
            String fileDir = getCacheDir().getPath() + "/temp";
            File dir = new File(fileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileDest = dir + File.separator + mp3Name;
            FileOutputStream fos = new FileOutputStream(fileDest);
            while ((len = is.read(buf, 0, bufSize)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();

            //判断文件是否存在
            File file = new File(fileDest);
            // Success requires the file to exist after writing. The log reports elapsed time: for
            // example, startTime 1000 and endTime 3500 give 2500 ms.
            if (file.exists()) {
                long endTime = System.currentTimeMillis();
                String nowTime = formatter.format(new Date(System.currentTimeMillis()));
                long useTime = endTime - startTime;
                CZURLogUtilsKt.logI("生成声波+下载使用了" + useTime + "毫秒", nowTime);
                // Posted sticky, so a screen that subscribes after this post still receives the
                // last result when it registers.
                EventBus.getDefault().postSticky(new DownloadMp3SuccessEvent(EventType.DOWNLOAD_MP3_SUCCESS, mp3Name, deviceId, createTime));
                stopService();

            } else {
                EventBus.getDefault().postSticky(new DownloadMp3FailedEvent(EventType.DOWNLOAD_MP3_FAILED));
                stopService();
            }
        } catch (IOException e) {
            EventBus.getDefault().postSticky(new DownloadMp3FailedEvent(EventType.DOWNLOAD_MP3_FAILED));

            stopService();
        }
    }

    /**
     * Stops only when the utility reports this service as running, then stops it both from inside
     * and by class.
     */
    private void stopService() {

        if (ServiceUtils.isServiceRunning(GenerateMp3Service.class)) {
            CZURLogUtilsKt.logI("generate MP3 stopped " + " by self");
            stopSelf();
            ServiceUtils.stopService(GenerateMp3Service.class);
        }
    }


    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Toast helpers, one taking a string resource and one taking plain text.
     */
    public void showMessage(int stringId) {
        ToastUtils.showShort(stringId);
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }
}
