/*
 * Builds an OkHttp request with the RequestUtilKt helpers and executes it on the calling thread
 * with the shared client from MiaoHttpManager. It then turns the result into a MiaoHttpEntity
 * through ResultUtilKt. I/O failures during the call or while reading the body come back as error
 * entities rather than thrown exceptions.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core;

import android.util.Log;

import com.meldenix.cloud.ui.starry.meeting.network.MiaoHttpManager;
import com.meldenix.cloud.ui.starry.meeting.network.core.util.RequestUtilKt;
import com.meldenix.cloud.ui.starry.meeting.network.core.util.ResultUtilKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 同步请求任务类
 */

public class SyncHttpTask {
    private SyncHttpTask() {

    }

    /**
     * The instance holds no per-request state, so GET and POST calls from any thread share it.
     */
    public static SyncHttpTask getInstance() {
        return SyncHttpTask.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static final SyncHttpTask instance = new SyncHttpTask();
    }

    private static final String TAG = "SyncHttpTask";

    public <T> MiaoHttpEntity<T> syncGet(String url, Type type, HashMap<String, String> headers, HashMap<String, String> params) {
        Request.Builder builder = new Request.Builder();
        // GET passes a null body and "GET" to the helper; syncPost below passes its body and
        // "POST" to the same helper.
        RequestUtilKt.addRequestParamsAndUrl(builder, url, params, null, "GET");
        RequestUtilKt.addRequestHeaders(builder, headers);
        return sendRequest(type, builder.build());
    }

    public <T> MiaoHttpEntity<T> syncPost(String url, Type type, HashMap<String, String> params, HashMap<String, String> headers, String body) {
        Request.Builder builder = new Request.Builder();
        RequestUtilKt.addRequestParamsAndUrl(builder, url, params, body, "POST");
        RequestUtilKt.addRequestHeaders(builder, headers);
        return sendRequest(type, builder.build());
    }

    /**
     * There are three outcomes: an I/O failure during the call, a 2xx response parsed into type,
     * or any other status, which becomes a server-error entity carrying the status message.
     */
    private <T> MiaoHttpEntity<T> sendRequest(Type type, Request request) {
        MiaoHttpEntity<T> result;
        Response response;
        try {
            response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
        } catch (IOException e) {
            Log.w(TAG, "请求出错:", e);
            return ResultUtilKt.makeNetWorkErrorEntity(e);
        }

        if (response.isSuccessful()) {
            //2xx表示请求成功，进行解析
            ResponseBody body = response.body();
            // A successful response without a body yields an empty entity rather than an error.
            if (body == null) {
                result = ResultUtilKt.makeEmptyEntity();
            } else {
                try {
                    // string() reads the whole body into memory. A read failure becomes a
                    // network-error entity, and finally closes the body either way.
                    result = ResultUtilKt.makeEntity(body.string(), type);
                } catch (IOException e) {
                    result = ResultUtilKt.makeNetWorkErrorEntity(e);
                } finally {
                    body.close();
                }
            }
        } else {
            result = ResultUtilKt.makeServerErrorEntity(response.message());
            // The error body is closed unread so OkHttp can release the connection.
            ResponseBody errorBody = response.body();
            if (errorBody != null) {
                errorBody.close();
            }
        }

        return result;
    }
}
