/*
 * Sends blocking GET and POST requests for StarryHttpManager's proxies and turns each JSON reply
 * into a StarryHttpEntity. Both methods choose the manager's OkHttp client by the retry flag, log
 * through responseLog, and parse with makeEntity using one shared Gson. Only syncGet reacts to
 * server codes: 1002 resends the request once with a fresh T-ID, and 1111 logs the user out and,
 * one second later on the main thread, shows the single-login popup. Any exception inside the
 * request is caught and returned as null.
 */
package com.meldenix.cloud.ui.starry.network;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.ChangerTimestampTypeAdapter;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.LogoutEvent;
import com.meldenix.cloud.event.StopServiceEvent;
import com.meldenix.cloud.event.StopSyncTimeCountEvent;
import com.meldenix.cloud.netty.observer.NettyService;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.account.LoginActivity;
import com.meldenix.cloud.ui.base.CzurCloudApplication;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.popup.SingleLoginPopup;
import com.meldenix.cloud.vendorPush.VendorPushTask;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SyncHttpTaskStarry {
    private static final String FORMATTER = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * These are the JSON keys of every reply; makeEntity requires code and treats msg and data as
     * optional.
     */
    public static final String DATA_CODE = "code";
    public static final String DATA_DATA = "data";
    private static final String DATA_MSG = "msg";

    private static class SingletonHolder {
        private static final SyncHttpTaskStarry instance = new SyncHttpTaskStarry();
    }

    public static SyncHttpTaskStarry getInstance() {
        return SyncHttpTaskStarry.SingletonHolder.instance;
    }

    private Gson gson;

    private SyncHttpTaskStarry() {
        // Dates are parsed in the FORMATTER pattern, and Timestamp fields go through
        // ChangerTimestampTypeAdapter.
        gson = new GsonBuilder().setDateFormat(FORMATTER)
                .registerTypeAdapter(Timestamp.class, new ChangerTimestampTypeAdapter())
                .create();
    }

    <T> StarryHttpEntity<T> syncGet(Application application, String url, Type returnType, HashMap<String, String> headers, ArrayList<String> logArray, boolean retry)
            throws Exception {

        Request.Builder builder = new Request.Builder().url(url);
        // Header names are map keys, so each name is added once.
        if (headers.size() != 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // Every failure in this block, whether I/O, a missing code or a Gson error, is caught and
        // turned into a null return.
        try {
            Response response;
            if (retry) {
                response = StarryHttpManager.getInstance().getHttpClient().newCall(builder.build())
                        .execute();
            } else {
                response = StarryHttpManager.getInstance().getHttpClientNoRetry().newCall(builder.build())
                        .execute();
            }

            //有的话 --> 我们就正常执行，没有的话就是null
            StarryHttpEntity<T> requestBuilder = null;
            //咱们需要先判断返回的状态码，再做处理 --> 有两份处理方式，因为涉及到一个还要判断
            if (response.isSuccessful()) {
                String content = response.body().string();
                responseLog(content, response, logArray);
                // The entity is null only when the status was not successful; from here on,
                // requestBuilder is non-null.
                requestBuilder = makeEntity(content, returnType);

                // 1002 时 更新token后重试
                if (requestBuilder.getCode() == StarryHttpManager.STATUS_TIMEOUT) {
                    String tToken = UserPreferences.getInstance(application).getToken();
                    // removeHeader drops the old T-ID so only the new one is sent; T-ID is added
                    // even if the first request had none.
                    builder.removeHeader("T-ID")
                            .addHeader("T-ID", tToken);

                    Response retryResponse;
                    if (retry) {
                        retryResponse = StarryHttpManager.getInstance().getHttpClient().newCall(builder.build()).execute();
                    } else {
                        retryResponse = StarryHttpManager.getInstance().getHttpClientNoRetry().newCall(builder.build()).execute();
                    }
                    if (retryResponse.isSuccessful()) {
                        content = retryResponse.body().string();
                        responseLog(content, retryResponse, logArray);
                        requestBuilder = makeEntity(content, returnType);
                    }
                    retryResponse.body().close();
                } else if (requestBuilder.getCode() == StarryHttpManager.STATUS_SINGLE_LOGIN) {
                    singleLoginTime = System.currentTimeMillis();
                    // The flag is set before the logout steps, so later 1111 replies skip them
                    // while it stays true.
                    if (!CzurCloudApplication.isOtherLogin) {
                        CzurCloudApplication.isOtherLogin = true;
                        //关闭推送
                        VendorPushTask.INSTANCE.off();
                        //停止同步
                        EventBus.getDefault().post(new StopServiceEvent(EventType.STOP_SYNC));
                        //停止计时
                        EventBus.getDefault().post(new StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT));
                        //清除用户登录状态
                        UserPreferences.getInstance(application).setIsUserLogin(false);
                        //停止netty服务
                        ServiceUtils.stopService(NettyService.class);
                        //通知相关页面切换用户
                        EventBus.getDefault().post(new LogoutEvent(EventType.LOG_OUT));
                        //跳转登录页面
                        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), LoginActivity.class));
                        //弹出提示
                        handler.postDelayed(new Runnable() {
                            // The dialog is built one second later on the main thread, after the
                            // login screen has been started.
                            @Override
                            public void run() {
                                ActivityUtils.finishAllActivitiesExceptNewest();
                                // commonPopup lives on the singleton across calls. If it is
                                // already showing, nothing happens; otherwise, it is rebuilt
                                // against the current top activity.
                                if (commonPopup == null) {
                                    SingleLoginPopup.Builder builder = new SingleLoginPopup.Builder(
                                            ActivityUtils.getTopActivity(),
                                            CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                                    builder.setTitle(StringUtils.getString(R.string.prompt));
                                    builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    commonPopup = builder.create();
                                    commonPopup.show();
                                } else {
                                    if (commonPopup.isShowing()) {
                                        return;
                                    }
                                    commonPopup.dismiss();
                                    SingleLoginPopup.Builder builder = new SingleLoginPopup.Builder(
                                            ActivityUtils.getTopActivity(),
                                            CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                                    builder.setTitle(StringUtils.getString(R.string.prompt));
                                    builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    commonPopup = builder.create();
                                    commonPopup.show();
                                }
                            }
                        }, 1000);
                    }
                }
            } else {
                // A non-2xx status is logged with an empty body and yields a null entity.
                responseLog("", response, logArray);
            }

            response.body().close();
            return requestBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private long singleLoginTime = 0;


    <T> StarryHttpEntity<T> syncPost(Application application, String url, Type returnType,
                                     HashMap<String, String> mapParams, HashMap<String, String> headers, final ArrayList<String> logArray, boolean retry)
            throws Exception {
        // With null or empty mapParams, the POST still goes out with an empty form body.
        FormBody.Builder paramBuilder = new FormBody.Builder();
        if (mapParams != null && mapParams.size() > 0) {
            for (Map.Entry<String, String> entry : mapParams.entrySet()) {
                paramBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(paramBuilder.build());
        if (headers.size() != 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }

        }

        try {
            Response response;
            if (retry) {
                response = StarryHttpManager.getInstance().getHttpClient().newCall(builder.build()).execute();
            } else {
                response = StarryHttpManager.getInstance().getHttpClientNoRetry().newCall(builder.build()).execute();
            }
            //有的话 --> 我们就正常执行，没有的话就是null
            StarryHttpEntity<T> requestBuilder = null;

            //咱们需要先判断返回的状态码，再做处理 --> 有两份处理方式，因为涉及到一个还要判断
            if (response.isSuccessful()) {
                String content = response.body().string();
                responseLog(content, response, logArray);
                requestBuilder = makeEntity(content, returnType);
                // Here the code is only logged; syncPost does no token refresh or single-login
                // handling.
                CZURLogUtilsKt.logI("xxx.requestBuilder.getCode()=" + requestBuilder.getCode() + "重新登录的code");
            } else {
                responseLog("", response, logArray);
            }
            response.body().close();
            return requestBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private SingleLoginPopup commonPopup;
    /**
     * This handler is bound to the main looper because the single-login popup must be shown on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    // 解析数据
    private <T> StarryHttpEntity<T> makeEntity(String content, Type returnType) throws Exception {
        // For example, {"code":1000,"msg":"ok","data":{...}} gives code 1000, msg "ok" and data
        // parsed into returnType. A reply without "code" throws here.
        JSONObject jsonObject = new JSONObject(content);
        int code = jsonObject.getInt(DATA_CODE);
        String msg = jsonObject.has(DATA_MSG)
                ? jsonObject.getString(DATA_MSG) : "";
        StarryHttpEntity<T> tmiaoHttpResponse = new StarryHttpEntity<T>();
        tmiaoHttpResponse.setCode(code);
        tmiaoHttpResponse.setMsg(msg);
        // getString returns the raw JSON text of data, and its first character picks the branch.
        if (jsonObject.has(DATA_DATA)) {
            String data = jsonObject.getString(DATA_DATA);
            if (data.startsWith("{")) {
                tmiaoHttpResponse.setData((T) gson.fromJson(data, returnType));
            } else if (data.startsWith("[")) {
                // returnType is used as given, so for an array payload the caller must pass a list
                // type.
                tmiaoHttpResponse.setDataList((List<T>) gson.fromJson(data, returnType));
            } else {
                //既不是对象也不是数组时,直接作为字符串
                tmiaoHttpResponse.setData((T) data);
            }
        }
        return tmiaoHttpResponse;
    }

    private static final int LOGIN_AGAIN_SUCCESS = 0;
    private static final int LOGIN_AGAIN_NOT_CONFORM = 1;

    private long lastTime = 0;

    private void responseLog(String content, Response response, ArrayList<String> logArray) {
        String response_content = content;
        // The request lines collected by invoke are printed before the body.
        String[] array = logArray.toArray(new String[logArray.size()]);
        CZURLogUtilsKt.logI("请求参数：");
        CZURLogUtilsKt.logI(array);
        //返回数据过长时只打印前1024个字符
        if (response_content.length() > 1024) {
            response_content = response_content.substring(0, 1024);
        }
        CZURLogUtilsKt.logI("返回数据：", response_content);
    }
}
