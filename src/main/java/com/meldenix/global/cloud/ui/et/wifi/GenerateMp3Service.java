/*
 * Asks the backend, through connectDevice with the deviceId, SSID and password, for an audio file
 * URL, then downloads that file into cache/temp under a random UUID name. The work runs on a new
 * thread started from onStartCommand, after readParams has copied the intent extras into fields
 * that the thread then reads. Each outcome is posted as a sticky EventBus event, so a subscriber
 * that registers later still receives it. Success posts a Mp3DownloadEvent carrying the file name,
 * deviceId and createTime; any failure posts a DOWNLOAD_MP3_FAILED TypeEvent. Every path then
 * calls stopServiceIfRequested.
 */
package com.meldenix.global.cloud.ui.et.wifi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.Mp3DownloadEvent;
import com.meldenix.global.cloud.event.TypeEvent;
import com.meldenix.global.cloud.model.DeviceConnectModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GenerateMp3Service extends Service {

    private String waveUrl;
    private String deviceId;
    private String password;
    private String ssid;
    private String mp3FileName;
    private String createTime;
    private long startTime;
    private boolean downloadFinished;
    private SimpleDateFormat timeFormat;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process is killed delivers a null intent, because the service
        // returns START_STICKY. In that case there is nothing to send, so only this start id is
        // stopped.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        readParams(intent);
        startDownload();
        return START_STICKY;
    }

    private void readParams(Intent intent) {
        deviceId = intent.getStringExtra("deviceId");
        password = intent.getStringExtra("password");
        ssid = intent.getStringExtra("ssid");
        // The format is used only for the timestamps written to the log.
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        downloadFinished = false;
    }

    private void startDownload() {
        String formatTime = timeFormat.format(new Date(System.currentTimeMillis()));
        // Read in downloadMp3 to log the total time of the backend call plus the download.
        startTime = System.currentTimeMillis();
        LogUtils.b("下载MP3计时", formatTime);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{

                    MiaoHttpEntity<DeviceConnectModel> httpEntity = ApiClient.getInstance().getApi().connectDevice(deviceId, ssid, password, DeviceConnectModel.class);
                    // Only code 1000 counts as success. Any other code, or any exception,
                    // including a null data object, posts the failure event.
                    if (httpEntity.getCode() == 1000) {
                        LogUtils.b(new Gson().toJson(httpEntity));
                        waveUrl = httpEntity.getData().getWaveAutoPath();
                        // A random name per request, so repeated runs do not overwrite each
                        // other's files. The same name goes out in the success event, so receivers
                        // can find the file in cache/temp.
                        mp3FileName = UUID.randomUUID().toString() + ".mp3";
                        createTime = httpEntity.getData().getCreateTime();
                        LogUtils.b("mp3 service", deviceId, ssid, waveUrl, mp3FileName, createTime);
                        downloadMp3();
                    } else {
                        EventBus.getDefault().postSticky(new TypeEvent(EventType.DOWNLOAD_MP3_FAILED));
                        stopServiceIfRequested();
                    }
                }catch (Exception e){
                    EventBus.getDefault().postSticky(new TypeEvent(EventType.DOWNLOAD_MP3_FAILED));
                    stopServiceIfRequested();
                }
            }

        }).start();
    }

    private void downloadMp3() {
        try {
            Request request = new Request.Builder()
                    .url(waveUrl)
                    .get()
                    .build();
            OkHttpClient okHttpClient = new OkHttpClient();
            Response response = okHttpClient.newCall(request).execute();
            // A non-2xx reply becomes an IOException, which the catch below turns into the failure
            // event.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // 获取服务器写入的数据流
            InputStream inputStream = response.body().byteStream();
            String saveDir = this.getCacheDir().getPath() + "/temp";
            File file = new File(saveDir);
            if (!file.exists()) file.mkdirs();

            // 保存MP3的路径和文件名
            String imgFilePath = file + File.separator + mp3FileName;
            FileOutputStream mp3FileOutput = new FileOutputStream(imgFilePath);

            // The body is copied in 8 KB chunks until read returns -1.
            int bufferSize = 8 * 1024;
            byte[] buffer = new byte[bufferSize];
            int readSize = 0;
            while ((readSize = inputStream.read(buffer, 0, bufferSize)) != -1) {
                mp3FileOutput.write(buffer, 0, readSize);
            }
            mp3FileOutput.close();
            File mp3 = new File(imgFilePath);
            // Success is judged only by whether the file exists after writing, not by its size.
            if (mp3.exists()) {
                long intervalTime = System.currentTimeMillis() - startTime;
                String formatTime = timeFormat.format(new Date(System.currentTimeMillis()));
                LogUtils.b("生成声波+下载使用了" + intervalTime + "毫秒", formatTime);
                EventBus.getDefault().postSticky(new Mp3DownloadEvent(EventType.DOWNLOAD_MP3_SUCCESS, mp3FileName, deviceId, createTime));
                stopServiceIfRequested();
            } else {
                EventBus.getDefault().postSticky(new TypeEvent(EventType.DOWNLOAD_MP3_FAILED));
                stopServiceIfRequested();
            }
        } catch (IOException e) {
            EventBus.getDefault().postSticky(new TypeEvent(EventType.DOWNLOAD_MP3_FAILED));
            stopServiceIfRequested();
        }

    }

    /**
     * Stops the service with stopSelf and ServiceUtils.a only when ServiceUtils.b returns true for
     * this class. Otherwise the service keeps running.
     */
    private void stopServiceIfRequested() {
        if (ServiceUtils.b(GenerateMp3Service.class)) {
            LogUtils.b("generate MP3 stopped  by self");
            stopSelf();
            ServiceUtils.a(GenerateMp3Service.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null means it cannot be bound.
        return null;
    }
}
