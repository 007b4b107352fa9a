/*
 * Runs one blocking HTTP call on MiaoHttpManager's clients and turns the reply into a
 * MiaoHttpEntity. syncGet and syncPost build the request and add its headers. execute picks the
 * retrying or non-retrying client and logs the exchange. makeEntity reads the code and unpacks
 * data into the body, the body list or plain text. Network and JSON errors are thrown to the
 * caller.
 */
package com.meldenix.cloud.network.core;

import android.app.Application;

import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking request runner. Each call returns the reply parsed into a MiaoHttpEntity, or null when
 * the HTTP status is not 2xx.
 */
class SyncHttpTask {
    private static final String DATA_CODE = "code";
    private static final String DATA_DATA = "data";

    /**
     * The holder class creates the instance on the first getInstance call, and class loading makes
     * that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final SyncHttpTask instance = new SyncHttpTask();
    }

    static SyncHttpTask getInstance() {
        return SingletonHolder.instance;
    }

    private final Gson gson = new Gson();

    private SyncHttpTask() {
    }

    <T> MiaoHttpEntity<T> syncGet(Application application, String url, Type returnType, HashMap<String, String> headers,
                                  ArrayList<String> logArray, boolean retry) throws Exception {
        Request.Builder builder = new Request.Builder().url(url);
        addHeaders(builder, headers);
        return execute(builder.build(), returnType, logArray, retry);
    }

    <T> MiaoHttpEntity<T> syncPost(Application application, String url, Type returnType, HashMap<String, String> mapParams,
                                   HashMap<String, String> headers, ArrayList<String> logArray, boolean retry) throws Exception {
        FormBody.Builder paramBuilder = new FormBody.Builder();
        // A null map sends an empty form body instead of failing.
        if (mapParams != null) {
            for (Map.Entry<String, String> entry : mapParams.entrySet()) {
                paramBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(paramBuilder.build());
        addHeaders(builder, headers);
        return execute(builder.build(), returnType, logArray, retry);
    }

    private void addHeaders(Request.Builder builder, HashMap<String, String> headers) {
        // headers must not be null, because iterating a null map throws; an empty map adds no
        // headers.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    private <T> MiaoHttpEntity<T> execute(Request request, Type returnType, ArrayList<String> logArray, boolean retry) throws Exception {
        MiaoHttpManager manager = MiaoHttpManager.getInstance();
        // retry chooses between the two clients, and try-with-resources closes the response on
        // every path.
        try (Response response = (retry ? manager.getHttpClient() : manager.getHttpClientNoRetry()).newCall(request).execute()) {
            // For a non-2xx status this logs an empty reply and returns null, so callers must
            // check for null before reading the entity.
            if (!response.isSuccessful()) {
                responseLog("", logArray);
                return null;
            }
            String content = response.body().string();
            responseLog(content, logArray);
            return makeEntity(content, returnType);
        }
    }

    // Reply: {"code": int, "msg": ..., "data": object | array | text}
    @SuppressWarnings("unchecked")
    private <T> MiaoHttpEntity<T> makeEntity(String content, Type returnType) throws Exception {
        JSONObject jsonObject = new JSONObject(content);
        MiaoHttpEntity<T> entity = new MiaoHttpEntity<>();
        // getInt throws when code is missing or is not a number, so a reply without a code fails
        // instead of taking a default value.
        entity.setCode(jsonObject.getInt(DATA_CODE));
        if (jsonObject.has(DATA_DATA) && !jsonObject.isNull(DATA_DATA)) {
            // getString returns the JSON text of an object or array, so the first character
            // decides the branch. For example, {"id":1} goes to the body, [1,2] goes to the body
            // list, and 42 becomes the text "42".
            String data = jsonObject.getString(DATA_DATA);
            if (data.startsWith("{")) {
                entity.setBody((T) gson.fromJson(data, returnType));
            } else if (data.startsWith("[")) {
                // The cast to List is unchecked, so returnType must describe a list for this
                // branch to give usable elements.
                entity.setBodyList((List<T>) gson.fromJson(data, returnType));
            } else {
                // neither object nor array: the text itself
                entity.setBody((T) data);
            }
        }
        return entity;
    }

    private void responseLog(String content, ArrayList<String> logArray) {
        CZURLogUtilsKt.logI("请求参数：");
        CZURLogUtilsKt.logI(logArray.toArray(new String[0]));
        // The reply is cut to its first 1024 characters before it is logged.
        CZURLogUtilsKt.logI("返回数据：", content.length() > 1024 ? content.substring(0, 1024) : content);
    }
}
