/*
 * Handles the app's server and object-storage traffic for a bound device. Setting updates are
 * fire-and-forget calls through HttpManager, with callbacks that only log errors. Config fetches,
 * usage reports, picture records and algorithm uploads are built here as blocking OkHttp calls on
 * the shared MiaoHttpManager client; most are private and run on the ThreadUtils IO pool by public
 * wrappers, while the version check, OSS token fetch, download and upload are public and block
 * their caller. A picture upload is a chain of steps: fetch an OSS token for its prefix, put the
 * local file, submit the record, then delete the file and its offline record in
 * MirrorOfflinePreferences.
 */
package com.meldenix.cloud.ui.mirror.comm;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.model.BaseModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.MirrorOfflinePreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceOfflineModel;
import com.meldenix.cloud.ui.mirror.model.SittingUpdateModel;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no mutable fields and every member is static, so calls share nothing here beyond the
 * constant media type; the state they touch lives in preferences, the OSS singleton and the helper
 * utility classes.
 */
public class FastBleHttpUtils {
    /**
     * Media type for the JSON request bodies built with RequestBody.create (version check, usage
     * reports, picture records); the form-encoded requests do not use it.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    //从OSS下载图片到本地
    public static boolean downloadOSSPicture(String imagePath, String imgaeName, String imgKey){
        // Returns true only when the whole object has been streamed into imagePath/imgaeName. It
        // returns false with no network, when the directory cannot be made, when no OSS client is
        // available, or on any exception, so a false result can leave a partly written file
        // behind.
        CZURLogUtilsKt.logI("downloadOSSPicture.imagePath" + imagePath,
                "imgaeName=" + imgaeName,
                "imgKey=" + imgKey);
        // The network check comes before any file-system work, so nothing is created on disk while
        // offline.
        if(!NetworkUtils.isConnected()) {
            return  false;
        }

        // The Blankj helper returns true both when it creates the directory and when it already
        // exists, so an existing folder is reused rather than treated as an error.
        if (!FileUtils.createOrExistsDir(imagePath)) {
            return false;
        }

        // The OSS client comes from the shared OSSInstanceSitting singleton; a null client ends
        // the download before any request is built.
        OSS oss = OSSInstanceSitting.Companion.getInstance().oss();
        if(oss == null){
            return false;
        }

        // The bucket name here is the same literal the upload method uses, so both directions read
        // and write the same bucket; changing one without the other would split them.
        GetObjectRequest get = new GetObjectRequest("czur-mirror-f", imgKey);
        try {
            GetObjectResult result;
            try {
                // getObject is the OSS SDK's synchronous call and blocks until the object's
                // headers arrive, so this method has to run off the main thread.
                result = oss.getObject(get);

                InputStream inputStream = result.getObjectContent();
                // The object is copied in 2048-byte chunks; read returns the count actually
                // filled, which may be less than the buffer size on the last chunk.
                byte[] buffer = new byte[2048];

                //存储图片的本地路径
                String filePath = imagePath + "/" + imgaeName;

                // The file is opened without append, so an existing file of the same name is
                // truncated and overwritten. For example imagePath "/a/b" and name "c.jpg" give
                // "/a/b/c.jpg".
                FileOutputStream fout = new FileOutputStream(filePath);
                int l;
                //读取数据总量
                while((l = inputStream.read(buffer)) != -1){
                    fout.write(buffer,0,l);
                    // Flushing after every chunk pushes each write to the file at once instead of
                    // holding it in the stream.
                    fout.flush();
                }
                //关闭流
                fout.close();
                // Both streams are closed only on the success path; an exception thrown inside the
                // loop jumps to a catch block and skips these two calls.
                inputStream.close();
                CZURLogUtilsKt.logI("downloadOSSPicture.download success");
            }catch (ClientException clientExcepion){
                CZURLogUtilsKt.logE("downloadOSSPicture.download defeat" + clientExcepion.toString());
                clientExcepion.printStackTrace();
                return false;
            }catch (ServiceException serviceException){
                CZURLogUtilsKt.logE("downloadOSSPicture.download defeat:" + serviceException.toString());
                CZURLogUtilsKt.logE(serviceException.toString());
                CZURLogUtilsKt.logE("downloadOSSPicture.RequestId:" + serviceException.getRequestId());
                CZURLogUtilsKt.logE("downloadOSSPicture.ErrorCode:"+ serviceException.getErrorCode());
                CZURLogUtilsKt.logE("downloadOSSPicture.HostId:"+ serviceException.getHostId());
                CZURLogUtilsKt.logE("downloadOSSPicture.RawMessage:" + serviceException.getRawMessage());
                return  false;
            }catch (IOException e){
                CZURLogUtilsKt.logE("downloadOSSPicture.download defeat:" + e.toString());
                e.printStackTrace();
                return false;
            }

            // Runs only after the inner try finished without a caught exception; anything thrown
            // here, or any other runtime exception, lands in the outer catch and yields false.
            Log.d("ContentType", result.getMetadata().getContentType());
            return  true;
        }catch (Exception e){
            CZURLogUtilsKt.logE("downloadOSSPicture.unknown exception:" + e.toString());
            return false;
        }
    }


    //获取服务器的固件版本信息
    public static SittingUpdateModel getSittingServerVersionInfo(String jsonString, String udid, String T_ID, String U_ID){
        // Blocking version check. It returns null with no network, for an HTML page, for a non-2xx
        // status or on any exception. For a 2xx reply it always returns a model: the parsed body
        // when the code is 1000, otherwise a fallback model.
        if(!NetworkUtils.isConnected()) {
            return null;
        }

        try {
            RequestBody body = RequestBody.create(JSON, jsonString);
            Request request = new Request.Builder()
                    .header("udid", udid)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", T_ID)
                    .header("U-ID", U_ID)
                    .header("Content-Type", "application/json")
                    .url("https://internal.vendor.example/v1/mirror/half/version.do")
                    .post(body)
                    .build();
            // execute() runs the call synchronously on the calling thread, using the shared client
            // from MiaoHttpManager with whatever interceptors and timeouts that client already
            // has.
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String responseStr = response.body().string();
            // A body that starts with <html> or ends with </html> is treated as a failure before
            // parsing, so a web page from a gateway or proxy is never handed to Gson as JSON.
            if (responseStr.trim().startsWith("<html>") || responseStr.trim().endsWith("</html>")) {
                return null;
            }

            // The body is parsed before the status is checked, so a non-JSON error body throws
            // here and is caught below. An empty body makes Gson return null, and the later
            // getCode call then throws and is also caught.
            BaseModel baseModel = new Gson().fromJson(responseStr, BaseModel.class);
            if (response.isSuccessful()) {
                // Code 1000 is the server's success value in every helper of this class; the body
                // field carries a JSON string that is parsed a second time into the update model.
                if(baseModel.getCode() == 1000){
                    CZURLogUtilsKt.logI("getSittingServerVersionInfo.固件版本检测 成功!");
                    String base64Body = baseModel.getBody();
                    SittingUpdateModel updateModel = new Gson().fromJson(base64Body, SittingUpdateModel.class);
                    return updateModel;
                }else {
                    CZURLogUtilsKt.logI("getSittingServerVersionInfo.固件版本检测 失败!");
                    // For any other code a new model is created and testSittingUpdateModel is
                    // called on it, so the caller receives a populated object rather than null
                    // whenever the HTTP status was 2xx.
                    SittingUpdateModel updateModel = new SittingUpdateModel();
                    updateModel.testSittingUpdateModel();
                    return updateModel;
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("getSittingServerVersionInfo.e=" + e.toString());
            return null;
        }
        // Reached only when the status is not 2xx and no exception occurred.
        return null;
    }
    //推送到服务器 坐姿提醒模式
    public static void setSittingDeviceLevel(String bind_user_id, String equipment_uuid, String level){
        // Fire-and-forget push of one setting. The request goes through HttpManager's own request
        // layer, and the result is not reported back to the caller.
        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Only onError logs anything. A failed or successful server reply is ignored, so the
        // caller never learns whether the server stored the value.
        HttpManager.getInstance().request().setSittingDeviceLevel(bind_user_id, equipment_uuid, level, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSittingDeviceLevel.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {

            }
        });
    }
    //推送到服务器 智能坐姿提醒开关状态
    public static void setSittingDeviceStatus(String bind_user_id, String equipment_uuid, String status){

        // Same pattern as the level update, forwarding the status string unchanged.
        if(!NetworkUtils.isConnected()) {
            return;
        }

        HttpManager.getInstance().request().setSittingDeviceStatus(bind_user_id, equipment_uuid, status, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSittingDeviceStatus.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }

    //推送到服务器 音量
    public static void setDeviceVolume(String bind_user_id, String equipment_uuid, String sound){

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // The volume is sent through the request layer's sound setter; the string is passed
        // through as given, with no range check here.
        HttpManager.getInstance().request().setSittingDeviceSound(bind_user_id, equipment_uuid, sound, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setDeviceVolume.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }

    //推送到服务器 坐卧提醒时间
    public static void setSittingDeviceSedentaryTime(String bind_user_id, String equipment_uuid, String time){

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Forwards the time string unchanged; units and valid range are left to the caller and the
        // server.
        HttpManager.getInstance().request().setSittingDeviceSedentaryTime(bind_user_id, equipment_uuid, time, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSittingDeviceSedentaryTime.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }

    //推送到服务器 灯光强度
    public static void setSittingDeviceLightLevel(String bind_user_id, String equipment_uuid, String level){

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Same fire-and-forget pattern for the light level string.
        HttpManager.getInstance().request().setSittingDeviceLightLevel(bind_user_id, equipment_uuid, level, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSittingDeviceLightLevel.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }

    //推送到服务器 智能识别开关状态
    public static void setSittingDeviceInputStatus(String bind_user_id, String equipment_uuid, String status){

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Same fire-and-forget pattern for the input status string.
        HttpManager.getInstance().request().setSittingDeviceInputStatus(bind_user_id, equipment_uuid, status, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSittingDeviceInputStatus.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }

    //推送到服务器 设置参考坐姿的图片
    public static void setSittingDeviceStandPositionImage(String bind_user_id, String equipment_uuid, String imageName){

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Sends only the image name, not the file; uploading the picture itself is done by the OSS
        // upload chain in this class.
        HttpManager.getInstance().request().setSittingDeviceStandPositionImage(bind_user_id, equipment_uuid, imageName, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSittingDeviceStandPositionImage.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }
    //推送坐姿模式到服务器
    public static void setSittingPostureMode(String bind_user_id, String equipment_uuid, String mode){

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // The request-layer method is named setSettingPostureMode although this wrapper is named
        // setSittingPostureMode; both forward the mode string unchanged.
        HttpManager.getInstance().request().setSettingPostureMode(bind_user_id, equipment_uuid, mode, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSittingPostureMode.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }
    //推送服务器 坐姿提醒开关
    public static void setSettingPostureSwitch(String bind_user_id, String equipment_uuid, String status){

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Same fire-and-forget pattern for the posture switch status.
        HttpManager.getInstance().request().setSettingPostureSwitch(bind_user_id, equipment_uuid, status, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSettingPostureSwitch.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }
    //推送到服务器 灯光开关状态
    public static void setSettingLightSwitch(String bind_user_id, String equipment_uuid, String status){

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Same fire-and-forget pattern for the light switch status.
        HttpManager.getInstance().request().setSettingLightSwitch(bind_user_id, equipment_uuid, status, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setSettingLightSwitch.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
            }
        });
    }

    //设置别名到服务器
    public static void setDeviceAlias(String bind_uid, String alias, String udid){
        // Unlike the other setters, this one also validates its input before sending.
        if(!NetworkUtils.isConnected()) {
            return;
        }
        // An empty alias or a user id of "0" skips the request. The comparisons are called on the
        // arguments, so a null alias or bind_uid throws here.
        if(alias.equals("") || bind_uid.equals("0")){
            return;
        }
        HttpManager.getInstance().request().setDeviceAlias(bind_uid, alias, udid, String.class, new MiaoHttpManager.Callback<String>(){

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.setDeviceAlias.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {

            }
        });
    }

    //获取参数并配置设备
    public static void getConfigJsonAndSendDevice(String type, String udid, String t_id, String u_id, String u_sn, String uuid, String param){
        // Logs every argument before the connectivity check, so the log entry appears even when
        // nothing is sent.
        CZURLogUtilsKt.logI("getConfigJsonAndSendDevice.type=" + type + ",udid=" + udid + ",u_id="
                + u_id + ",u_sn=" + u_sn + ",uuid=" + uuid + ",param=" + param);

        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Runs the blocking fetch on the IO pool. Its Boolean result and any failure are not
        // passed back to the caller, so this method gives no completion signal.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return getAlgoConfigAndSendDevice(type, udid, t_id, u_id, u_sn, uuid, param);
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }
    /**
     * Blocking helper: posts type, owner id and serial as a form and, on code 1000, compares the
     * returned JSON with a cached file before sending it to the device. It returns true on code
     * 1000 whether or not anything was sent.
     */
    private static boolean getAlgoConfigAndSendDevice(String type, String udid, String T_ID, String U_ID, String U_SN, String uuid, String param){
        if(!NetworkUtils.isConnected()) {
            return  false;
        }
        try {
            RequestBody formBody = new FormBody.Builder()
                    .add("type", type)
                    .add("u_id", U_ID)                              //设备主人的id
                    .add("sn", U_SN)                                //设备的sn
                    .build();
            Request request = new Request.Builder()
                    .header("udid", udid)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", T_ID)
                    .header("U-ID", U_ID)
                    .url("https://global.vendor.example/api/v3/mirror/getAppConfig")
                    .post(formBody)
                    .build();
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String responseStr = response.body().string();
            if (responseStr.trim().startsWith("<html>") || responseStr.trim().endsWith("</html>")) {
                return false;
            }

            BaseModel baseModel = new Gson().fromJson(responseStr, BaseModel.class);
            if (response.isSuccessful()) {
                if(baseModel.getCode() == 1000){
                    String body = baseModel.getBody();
                    // The local cache path is built from the user id and device uuid. For example
                    // a user id "7", a uuid "u1" and a type "algo" give the directory MIRROR_PATH
                    // + "7/u1/" and the file name "algo.json".
                    String localDir = CZURConstants.MIRROR_PATH + U_ID + "/" + uuid + "/";
                    String localJson = type + ".json";

                    // The directory is set first because the comparison is given only the file
                    // name, so the directory set here decides which file isCompTwoJson reads.
                    FastBleToolUtils.setLocalJsonDir(localDir);
                    boolean isChange = FastBleToolUtils.isCompTwoJson(body, localJson);
                    CZURLogUtilsKt.logI("FastBleHttpUtils.getAlgoConfig.isCompTwoJson=" + isChange);
                    // The body is sent to the device only when isCompTwoJson returns false; a true
                    // result skips the device write but still counts as success.
                    if(!isChange){
                        FastBleOperationUtils.SetDeviceParamsStr(body, param);
                    }
                    CZURLogUtilsKt.logI("FastBleHttpUtils.getAlgoConfig.成功!");
                    return true;
                }else {
                    CZURLogUtilsKt.logI("FastBleHttpUtils.getAlgoConfig.失败!");
                    return false;
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("FastBleHttpUtils.getAlgoConfig.e=" + e.toString());
            return false;
        }
        return false;
    }
    //获取配置参数并配置设备
    public static void getSysConfigAndSendDeviceNew(String type, String udid, String t_id, String u_id, String param){
        // Same wrapper pattern as getConfigJsonAndSendDevice: runs the blocking fetch on the IO
        // pool and drops its result.
        if(!NetworkUtils.isConnected()) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return getSysConfigAndSendDevice(type, udid, t_id, u_id, param);
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }
    /**
     * Blocking helper for the same config endpoint as getAlgoConfigAndSendDevice. It sends no
     * serial and does no cache comparison, so on code 1000 the body always goes to the device.
     */
    private static boolean getSysConfigAndSendDevice(String type, String udid, String T_ID, String U_ID, String param){
        if(!NetworkUtils.isConnected()) {
            return  false;
        }

        try {
            RequestBody formBody = new FormBody.Builder()
                    .add("type", type)
                    .add("u_id", U_ID)
                    .build();
            Request request = new Request.Builder()
                    .header("udid", udid)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", T_ID)
                    .header("U-ID", U_ID)
                    .url("https://global.vendor.example/api/v3/mirror/getAppConfig")
                    .post(formBody)
                    .build();
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String responseStr = response.body().string();
            if (responseStr.trim().startsWith("<html>") || responseStr.trim().endsWith("</html>")) {
                return false;
            }

            BaseModel baseModel = new Gson().fromJson(responseStr, BaseModel.class);
            if (response.isSuccessful()) {
                if(baseModel.getCode() == 1000){
                    String body = baseModel.getBody();
                    // The server body and the caller's param are passed straight to the
                    // device-side setter with no local copy kept.
                    FastBleOperationUtils.SetDeviceParamsStr(body, param);
                    CZURLogUtilsKt.logI("FastBleHttpUtils.getSysConfig.成功!");
                    return true;
                }else {
                    CZURLogUtilsKt.logI("FastBleHttpUtils.getSysConfig.失败!");
                    return false;
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("FastBleHttpUtils.getSysConfig.e=" + e.toString());
            return false;
        }
        return false;
    }
    //上传本地数据到服务器
    public static void sendTimeUseReport(String syncJson, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Uses the reporting helper that also posts the success event, unlike sendLocalReport,
        // which uses the variant without the event.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return addTimeUseReport(syncJson, udid, T_ID, U_ID);
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }
    /**
     * Blocking upload of a usage-report JSON. On code 1000 it posts SITTING_REPORT_SUCCESS on the
     * default EventBus and returns true.
     */
    private static boolean addTimeUseReport(String syncJson, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return  false;
        }
        try {
            RequestBody body = RequestBody.create(JSON, syncJson);
            Request request = new Request.Builder()
                    .header("udid", udid)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", T_ID)
                    .header("U-ID", U_ID)
                    .header("Content-Type", "application/json")
                    .url("https://global.vendor.example/api/v3/mirror/addTimeUseReport")
                    .post(body)
                    .build();
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String responseStr = response.body().string();
            if (responseStr.trim().startsWith("<html>") || responseStr.trim().endsWith("</html>")) {
                return false;
            }

            BaseModel baseModel = new Gson().fromJson(responseStr, BaseModel.class);
            if (response.isSuccessful()) {
                if(baseModel.getCode() == 1000){
                    CZURLogUtilsKt.logI("addTimeUseReport.上传数据至服务器 成功!");
                    // The event is posted from the IO thread that runs this helper; subscribers
                    // that update views need to choose a main-thread delivery mode.
                    EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_REPORT_SUCCESS,""));
                    return true;
                }else {
                    CZURLogUtilsKt.logI("addTimeUseReport.上传数据至服务器 失败!");
                    return false;
                }
            }
        } catch (Exception e) {
            // This catch does not return; it falls through to the final false, which gives the
            // same result as the other helpers' catch blocks.
            CZURLogUtilsKt.logE("addTimeUseReport.e=" + e.toString());
        }
        return false;
    }
    /**
     * Identical request and result handling to addTimeUseReport except that no success event is
     * posted, so uploading stored report files does not trigger subscribers.
     */
    private static boolean addTimeUseReportNoFresh(String syncJson, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return  false;
        }
        try {
            RequestBody body = RequestBody.create(JSON, syncJson);
            Request request = new Request.Builder()
                    .header("udid", udid)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", T_ID)
                    .header("U-ID", U_ID)
                    .header("Content-Type", "application/json")
                    .url("https://global.vendor.example/api/v3/mirror/addTimeUseReport")
                    .post(body)
                    .build();
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String responseStr = response.body().string();
            if (responseStr.trim().startsWith("<html>") || responseStr.trim().endsWith("</html>")) {
                return false;
            }

            BaseModel baseModel = new Gson().fromJson(responseStr, BaseModel.class);
            if (response.isSuccessful()) {
                if(baseModel.getCode() == 1000){
                    CZURLogUtilsKt.logI("addTimeUseReportNoFresh.上传数据至服务器 成功!");
                    return true;
                }else {
                    CZURLogUtilsKt.logI("addTimeUseReportNoFresh.上传数据至服务器 失败!");
                    return false;
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("addTimeUseReportNoFresh.e=" + e.toString());
        }
        return false;
    }

    //获取oss临时秘钥token
    public static SittingOssTokenModel getSittingOssInfo(String U_ID, String clientID){
        if(!NetworkUtils.isConnected()) {
            return null;
        }

        try {
            // A blocking call through the request layer that returns the parsed entity directly;
            // every caller in this class invokes it inside doInBackground.
            MiaoHttpEntity<SittingOssTokenModel> entity = HttpManager.getInstance().request().getSittingOssInfo(U_ID, clientID, SittingOssTokenModel.class);
            // Only code 1000 yields the token model. Any other code, a null entity (which throws
            // and is caught) or another exception gives null.
            if (entity.getCode() == 1000) {
                return entity.getBody();
            } else {
                return null;
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE(e.toString());
            e.printStackTrace();
        }
        return null;
    }

    //设置开心时点图片到服务器(集锦)
    public static void submitHappyPicture(String syncJson, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Runs the record submission on the IO pool and drops the result; it does not upload any
        // image first.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return submitSittingHappyPicture(syncJson, udid, T_ID, U_ID);
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }
    /**
     * Blocking post of a picture-record JSON. It returns true only on code 1000, and it is also
     * the final step of uploadSittingHappyImage.
     */
    private static boolean submitSittingHappyPicture(String syncJson, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return  false;
        }
        try {
            RequestBody body = RequestBody.create(JSON, syncJson);
            Request request = new Request.Builder()
                    .header("udid", udid)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", T_ID)
                    .header("U-ID", U_ID)
                    .header("Content-Type", "application/json")
                    .url("https://global.vendor.example/api/v3/mirror/addImgData")
                    .post(body)
                    .build();
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();

            String responseStr = response.body().string();
            // Both the request JSON and the raw response are logged before the HTML check, so
            // failed replies are still visible in the log.
            CZURLogUtilsKt.logI("submitSittingHappyPicture.syncJson=" + syncJson);
            CZURLogUtilsKt.logI("submitSittingHappyPicture.responseString=" + responseStr);
            if (responseStr.trim().startsWith("<html>") || responseStr.trim().endsWith("</html>")) {
                return false;
            }

            BaseModel baseModel = new Gson().fromJson(responseStr, BaseModel.class);
            if (response.isSuccessful()) {
                if(baseModel.getCode() == 1000){
                    CZURLogUtilsKt.logI("submitSittingHappyPicture.上传数据至服务器 成功!");
                    return true;
                }else {
                    CZURLogUtilsKt.logI("submitSittingHappyPicture.上传数据至服务器 失败!");
                    return false;
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("submitSittingHappyPicture.e=" + e.toString());
            return false;
        }
        return false;
    }

    //上传图片到oss
    public static boolean uploadSittingStandarImage(String filePath, String pic_name){
        // Blocking OSS put. filePath is the local file and pic_name the object key; callers in
        // this class pass the local path first and the key built from the token prefix second.
        if(!NetworkUtils.isConnected()) {
            return  false;
        }

        OSS oss = OSSInstanceSitting.Companion.getInstance().oss();
        if(oss == null){
            return false;
        }

        //构造上传请求
        PutObjectRequest put = new PutObjectRequest("czur-mirror-f", pic_name, filePath);

        // Only the two OSS exception types clear the flag; any other runtime exception propagates,
        // and under a ThreadUtils task it reaches onFail.
        boolean isUploadSuccess = true;
        try {
            oss.putObject(put);
        } catch (ClientException e){
            isUploadSuccess = false;
            e.printStackTrace();
        }catch (ServiceException e){
            isUploadSuccess = false;
            CZURLogUtilsKt.logE("uploadSittingStandarImage.RequestId:" + e.getRequestId());
            CZURLogUtilsKt.logE("uploadSittingStandarImage.ErrorCode:" + e.getErrorCode());
            CZURLogUtilsKt.logE("uploadSittingStandarImage.HostId:" + e.getHostId());
            CZURLogUtilsKt.logE("uploadSittingStandarImage.RawMessage:" + e.getRawMessage());
        }
        // True means putObject returned without an OSS exception.
        return isUploadSuccess;
    }

    //绑定坐姿仪
    public static void mirrorBindDevice(String bind_user_id, String equipment_uuid, String alias){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Binding uses CallbackNetwork instead of Callback, which adds an onNoNetwork hook; it is
        // left empty, like onFailure and onResponse.
        HttpManager.getInstance().request().bindSittingDevice(bind_user_id, equipment_uuid, alias, String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.mirrorBindDevice.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onNoNetwork() {

            }
        });
    }

    //解绑坐姿仪
    public static void mirrorUnbindDevice(String bind_user_id, String equipment_uuid, String udid){
        if(!NetworkUtils.isConnected()) {
            return;
        }
        // Unbinding sends the phone udid along with the user and device ids; as with the setters,
        // only onError is logged.
        HttpManager.getInstance().request().unbindSitting(bind_user_id, equipment_uuid, udid, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                CZURLogUtilsKt.logE("FastBleHttpUtils.mirrorUnbindDevice.onError=" + e.toString());
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {

            }
        });
    }

    //获取oss授权码并上传图片
    public static void uploadSittingOssInfo(String U_ID, String clientId, String udid, String pic_name){
        if(!NetworkUtils.isConnected()) {
            return;
        }
        // First step of the standard-image chain: fetch the OSS token on the IO pool; its
        // onSuccess starts the upload as a second IO task.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<SittingOssTokenModel>() {
            @Override
            public SittingOssTokenModel doInBackground() {
                return getSittingOssInfo(U_ID, clientId);
            }

            @Override
            public void onSuccess(SittingOssTokenModel result) {
                // A null token, from no connection, a non-1000 code or an error, stops the chain
                // silently with nothing uploaded.
                if (result == null) {
                    return;
                }

                //存储到OSS中的prefix
                String prefix = result.getPrefix();
                // The last two characters of the prefix are dropped before the fixed file name is
                // added. For example the prefix "x/y/z/" becomes "x/y/z" and then
                // "x/y/z/sitPic.jpg". A prefix shorter than two characters makes substring throw.
                String pic_name_new = prefix.substring(0, prefix.length() - 2) + "/" + "sitPic.jpg";
                // pic_name is the local path here; the object key is the derived name, so each
                // upload for the same prefix overwrites the same object.
                uploadSittingImage(pic_name, pic_name_new, U_ID, udid);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                CZURLogUtilsKt.logE("FastBleHttpUtils.uploadSittingOssInfo.onFail.t=" + t.toString());
            }
        });
    }
    /**
     * Second step of the standard-image chain. The upload result is only logged and nothing is
     * deleted afterwards, unlike the happy-picture chain.
     */
    private static void uploadSittingImage(String pic_name, String pic_name_out, String U_ID, String udid){
        if(!NetworkUtils.isConnected()) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // The flag is returned as is; the if and else branches give the same value as
                // returning it directly.
                boolean flag = uploadSittingStandarImage(pic_name, pic_name_out);
                if(flag){
                    return  true;
                }else {
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                CZURLogUtilsKt.logI("FastBleHttpUtils.uploadSittingImage.onSuccess.flag=" + result);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                CZURLogUtilsKt.logE("FastBleHttpUtils.uploadSittingImage.onFail.t=" + t.toString());
            }
        });
    }

    //提交开心时点
    public static void uploadSittingHappyOssInfo(String U_ID, String clientID, String udid, String pic_name, Map<String, String> map){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        // First step of the picture-record chain: fetch the OSS token, then build the object key
        // and the record JSON from the caller's map in onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<SittingOssTokenModel>() {
            @Override
            public SittingOssTokenModel doInBackground() {
                return getSittingOssInfo(U_ID, clientID);
            }

            @Override
            public void onSuccess(SittingOssTokenModel result) {
                if (result == null) {
                    return;
                }

                String prefixFirst = result.getPrefix();
                // The concatenation turns a missing "uuid" entry into the text "null" rather than
                // a null reference, so the following check always receives a string.
                String uuidString = "" + map.get("uuid");
                boolean isMessyCode = FastBleToolUtils.isMessyCode(uuidString);
                // When isMessyCode returns true the uuid text is replaced by the current system
                // time, and date and local-time strings derived from that time are added to the
                // map, so the record carries the new time.
                if(isMessyCode){
                    uuidString = FastBleToolUtils.getCurrentSysTimeLong();

                    String dateString = FastBleToolUtils.getDateTimeFormate(uuidString);
                    String localTime = FastBleToolUtils.getDateTimeFullFormate(uuidString);
                    map.put("dateString", dateString);
                    map.put("localeTime", localTime);
                }
                // Only the last character of the prefix is dropped here, unlike the two dropped in
                // the standard-image chain. For example "x/y/z" becomes "x/y/" and then "x/y/"
                // plus the uuid text.
                String prefixNew = prefixFirst.substring(0, prefixFirst.length() - 1);
                //存储到OSS中的prefix
                String pic_name_new = prefixNew + uuidString;
                List<Map<String, String>> lists = new ArrayList<>();
                // The caller's map is modified in place: "img" and possibly the two time keys are
                // added, and the same map object is wrapped in the list.
                map.put("img", pic_name_new);
                lists.add(map);

                //map转换到jsonObject
                Map<String, Object> map2 = new HashMap<>();
                // The request JSON has the shape userId, udid and imgDatas, where imgDatas is a
                // one-element list holding the map.
                map2.put("userId", U_ID);
                map2.put("udid", udid);
                map2.put("imgDatas",lists);
                String syncJson = new Gson().toJson(map2);

                //图片类型:1错误图片,2开心时点图片
                String type = map.get("type");
                // The map must contain "type", because the completion handler calls equals on it
                // to choose which offline list to trim.
                uploadSittingHappyImage(U_ID, pic_name, pic_name_new, syncJson, udid, type);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                CZURLogUtilsKt.logE("getSittingHappyOssInfo.onFail.t=" + t.toString());
            }
        });
    }
    /**
     * Final step of the picture-record chain: upload the file, submit the record, then clean up.
     * The record is submitted only if the OSS put succeeded.
     */
    private static void uploadSittingHappyImage(String U_ID, String pic_name, String pic_name_out, String syncJson, String udid, String type){
        if(!NetworkUtils.isConnected()) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // A failed put returns before the record is sent, so the server never receives an
                // entry for an object that was not stored.
                if (!uploadSittingStandarImage(pic_name, pic_name_out)) {
                    return false;
                }
                // The submission headers use the IMEI and token stored in UserPreferences, not the
                // udid argument; udid is used only to find the offline record afterwards.
                String IMEI = UserPreferences.getInstance().getIMEI();
                String T_ID = UserPreferences.getInstance().getToken();
                //开始上传
                return submitSittingHappyPicture(syncJson, IMEI, T_ID, U_ID);
            }

            @Override
            public void onSuccess(Boolean result) {
                // Nothing is deleted or removed unless both the OSS upload and the record
                // submission succeeded, so a failure keeps the file and its offline record for a
                // later retry.
                if(result){
                    // pic_name is the same local path that was uploaded, so the on-disk copy is
                    // removed only after the server has accepted its record.
                    FastBleToolUtils.deleteOnlyFile(pic_name);
                    CZURLogUtilsKt.logI("FastBleHttpUtils.uploadSittingHappyImage.deleteFile=" + pic_name);
                    // Type "2" trims the happy list; any other value trims the error list. The
                    // udid is passed as the device uuid used for matching.
                    if(type.equals("2")){
                        removeOneRecordFromOfflineHappy(U_ID, udid, pic_name);
                    }else {
                        removeOneRecordFromOfflineError(U_ID, udid, pic_name);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                CZURLogUtilsKt.logE("uploadSittingImage.onFail.t=" + t.toString());
            }
        });
    }
    /**
     * Removes the first stored happy-picture record whose user id, picture name and device uuid
     * all match, then saves the list back.
     */
    public static void removeOneRecordFromOfflineHappy(String u_id, String equipmentUuid, String pic_name){
        MirrorOfflinePreferences mirrorOfflinePreferences= MirrorOfflinePreferences.getInstance();
        List<SittingDeviceOfflineModel> sPics = mirrorOfflinePreferences.getSittingHappyPictures();
        // A missing list is replaced by an empty one, so the save below writes an empty list even
        // when nothing was removed.
        if(sPics == null){
            sPics = new ArrayList<>();
        }
        for (SittingDeviceOfflineModel data : sPics){
            String uid = data.getU_id();
            String name = data.getPic_name();
            String uuid = data.getEquipmentUuid();
            // The arguments are the receivers of equals, so stored records with null fields simply
            // fail to match, while null arguments throw.
            if(u_id.equals(uid) && pic_name.equals(name) && equipmentUuid.equals(uuid)){
                // Removing inside a for-each is allowed only because the loop breaks at once;
                // iterating on after the removal would throw ConcurrentModificationException.
                // Duplicates beyond the first match stay.
                sPics.remove(data);
                break;
            }
        }
        // The list is written back whether or not a record matched.
        mirrorOfflinePreferences.setSittingHappyPictures(sPics);
    }
    /**
     * Same matching, single removal and write-back as the happy-list method, applied to the
     * error-picture list.
     */
    public static void removeOneRecordFromOfflineError(String u_id, String equipmentUuid, String pic_name){
        MirrorOfflinePreferences mirrorOfflinePreferences= MirrorOfflinePreferences.getInstance();
        List<SittingDeviceOfflineModel> sPics = mirrorOfflinePreferences.getSittingErrorPictures();
        if(sPics == null){
            sPics = new ArrayList<>();
        }
        for (SittingDeviceOfflineModel data : sPics){
            String uid = data.getU_id();
            String name = data.getPic_name();
            String uuid = data.getEquipmentUuid();
            if(u_id.equals(uid) && pic_name.equals(name) && equipmentUuid.equals(uuid)){
                sPics.remove(data);
                break;
            }
        }
        mirrorOfflinePreferences.setSittingErrorPictures(sPics);
    }


    //保存所有的配置到服务器
    public static void updateAllSettingLocal(SittingDeviceModel deviceModel){
        // Pushes every setting of the model in one request; a null model is ignored after the
        // connectivity check.
        if(!NetworkUtils.isConnected()) {
            return;
        }
        if(deviceModel == null){
            return;
        }

        // The ids are turned into text by concatenation, so a null getter result becomes the text
        // "null", which passes the guard below.
        String u_id = "" + deviceModel.getBindUserId();
        String equipment_uuid = "" + deviceModel.getEquipmentUID();

        String level = "" + deviceModel.getLevel();
        String sound = "" + deviceModel.getSound();
        String sedentaryTime = "" + deviceModel.getSedentaryTime();
        String light = "" + deviceModel.getLight();
        String inputStatus = "" + deviceModel.getInputStatus();
        String standPositionImage = "" + deviceModel.getStandPositionImage();
        // Posture mode 0 is sent as "1" and every other value as "2". For example a model mode of
        // 3 is sent as "2".
        String postureMode = "" + (deviceModel.getPostureMode() == 0 ? "1":"2");
        String iErrorTimeSwitch = "" + deviceModel.getiErrorTimeSwitch();
        String lightSwitch = "" + deviceModel.getLightSwitch();
        String iHappyTimeSwitch = "" + deviceModel.getiHappyTimeSwitch();

        // The request is skipped when the uuid text is empty or the user id text is "0", matching
        // the guard used for the alias update.
        if(equipment_uuid.equals("") || u_id.equals("0")){
            return;
        }
        // The fourth argument is always the literal "true"; the other values are forwarded as
        // built above, in the order the request layer expects.
        HttpManager.getInstance().request().setSettingAll(u_id, equipment_uuid, level, "true",
                sound, sedentaryTime, light, inputStatus, standPositionImage, postureMode,
                iErrorTimeSwitch, lightSwitch, iHappyTimeSwitch, String.class, new MiaoHttpManager.Callback<String>(){
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Exception e) {
                        CZURLogUtilsKt.logE("FastBleHttpUtils.updateAllSettingLocal.onError=" + e.toString());
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {

                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> entity) {

                    }
                });
    }

    //上传本地文件的json到服务器(集锦)
    public static void sendLocalReport(String syncJson, String udid, String T_ID, String U_ID, String filePath){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        // Uploads a stored report file's JSON using the variant without the success event.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return addTimeUseReportNoFresh(syncJson, udid, T_ID, U_ID);
            }

            @Override
            public void onSuccess(Boolean result) {
                // The stored file is deleted only after a confirmed upload, so a failed attempt
                // keeps it for a later retry.
                if(result){
                    FastBleToolUtils.deleteOnlyFile(filePath);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }
    //上传本地文件的json到服务器(不和记录保存在一起)
    public static void sendLocalReportNew(String syncJson, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Uses the event-posting helper, so a success here notifies SITTING_REPORT_SUCCESS
                // subscribers.
                return addTimeUseReport(syncJson, udid, T_ID, U_ID);
            }

            @Override
            public void onSuccess(Boolean result) {
                // The success branch is empty; there is no file to delete for this variant.
                if(result){

                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    //上传本地文件的json到服务器(算法配置信息)
    public static void sendLocalAlog(String syncJson, String equipmentId, String udid, String T_ID, String U_ID, String filePath){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // equipmentId is sent as the "sn" form field of the algorithm upload.
                return uploadAlgoJsonData(syncJson, equipmentId, udid, T_ID, U_ID);
            }

            @Override
            public void onSuccess(Boolean result) {
                // As with report files, the algorithm file is removed only when the server
                // returned code 1000.
                if(result){
                    FastBleToolUtils.deleteOnlyFile(filePath);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }
    //上传本地文件的json到服务器(不和记录保存在一起)
    public static void sendLocalAlogNew(String syncJson, String equipmentId, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return uploadAlgoJsonData(syncJson, equipmentId, udid, T_ID, U_ID);
            }

            @Override
            public void onSuccess(Boolean result) {
                // The success branch is empty; this variant keeps no file to clean up.
                if(result){

                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    //上传json(算法配置信息)
    public static void uploadAlgoJson(String syncJson, String equipmentId, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Same upload as the two local variants, with no file handling and no result
                // passed back.
                return uploadAlgoJsonData(syncJson, equipmentId, udid, T_ID, U_ID);
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }
    /**
     * Blocking upload of algorithm JSON as a form with the creator's user id, the device serial
     * and the content. On code 1000 it posts SITTING_ALGO_SUCCESS and returns true.
     */
    private static boolean uploadAlgoJsonData(String content, String sn, String udid, String T_ID, String U_ID){
        if(!NetworkUtils.isConnected()) {
            return  false;
        }

        try {
            RequestBody formBody = new FormBody.Builder()
                    .add("u_id", U_ID)                   // 算法参数是三局部: 创建方案的用户id
                    .add("sn", sn)                       // 算法参数是三局部: 方案使用者的设备sn
                    .add("content", content)             // 算法参数是三局部: json字符串
                    .build();

            MiaoHttpManager.getInstance().getHttpClient().newBuilder()
                    .connectTimeout(60 * 1000, TimeUnit.SECONDS)
                    .readTimeout(60 * 1000, TimeUnit.SECONDS);

            Request request = new Request.Builder()
                    .header("udid", udid)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", T_ID)
                    .header("U-ID", U_ID)
                    .header("Content-Type", "application/json")
                    .url("https://global.vendor.example/api/v3/mirror/addSpContent")
                    .post(formBody)
                    .build();

            // The request runs on the same shared client used by every other helper here.
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String responseStr = response.body().string();
            if (responseStr.trim().startsWith("<html>") || responseStr.trim().endsWith("</html>")) {
                return false;
            }

            // As in the other helpers, the body is parsed before the status check, so an
            // unparsable error body ends in the catch block with false.
            BaseModel baseModel = new Gson().fromJson(responseStr, BaseModel.class);
            if (response.isSuccessful()) {
                if(baseModel.getCode() == 1000){
                    CZURLogUtilsKt.logI("uploadAlgoJsonData.上传数据至服务器 成功!");
                    // The event is posted on the IO thread for each successful upload, including
                    // the uploads made from stored local files.
                    EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_ALGO_SUCCESS,""));
                    return true;
                }else {
                    CZURLogUtilsKt.logI("uploadAlgoJsonData.上传数据至服务器 失败!");
                    return false;
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("uploadAlgoJsonData.e=" + e.toString());
            return false;
        }
        return false;
    }
}
