/*
 * Runs one request on a pool thread through SyncHttpTask and hands the outcome to the Callback on
 * the Android main thread. The constructor used picks GET or POST. run maps the entity's code to
 * onResponse or onFailure, and sends a null entity, a STATUS_FAIL code or a thrown exception to
 * onError through ErrorRunnable.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldenix.cloud.ui.starry.meeting.network.MiaoHttpManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 异步请求任务
 */
public class AsyncHttpTask<T> implements Runnable {
    private boolean isMethodGet;
    private String url; //地址
    private Type type; //解析的类型
    private MiaoHttpManager.Callback<T> callback; //回调
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever pool thread
     * executed run.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private HashMap<String, String> headers;    // 保存的是请求头参数
    private String body;
    /**
     * Both constructors fill this field; for GET it is passed to syncGet as that request's params.
     */
    private HashMap<String, String> postParam;

    //GET
    public AsyncHttpTask(String url, Type type, MiaoHttpManager.Callback<T> callback, HashMap<String, String> headers, HashMap<String, String> params) {
        isMethodGet = true;
        this.url = url;
        this.type = type;
        this.callback = callback;
        this.headers = headers;
        this.postParam = params;
    }

    //POST
    public AsyncHttpTask(String url, Type type, HashMap<String, String> postParam, MiaoHttpManager.Callback<T> callback, HashMap<String, String> headers, String body) {
        isMethodGet = false;
        this.url = url;
        this.type = type;
        this.postParam = postParam;
        this.callback = callback;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            MiaoHttpEntity<T> entity;
            if (isMethodGet) {
                entity = SyncHttpTask.getInstance().syncGet(url, type, headers, postParam);
            } else {
                entity = SyncHttpTask.getInstance().syncPost(url, type, postParam, headers, body);
            }
            // A null entity has no code to switch on, so it is reported as an IOException through
            // onError.
            if (entity != null) {
                final MiaoHttpEntity<T> result = entity;
                // SUCCESS calls onResponse, FAIL calls onError, and any other code calls
                // onFailure. TIMEOUT also calls onFailure.
                switch (result.getCode()) {
                    case MiaoHttpManager.STATUS_SUCCESS:
                        handler.post(() -> callback.onResponse(result));
                        break;
                    case MiaoHttpManager.STATUS_FAIL:
                        handler.post(new ErrorRunnable(new Exception("服务器异常")));
                        break;
                    case MiaoHttpManager.STATUS_TIMEOUT:
                        handler.post(() -> callback.onFailure(result));
                        break;
                    default:
                        handler.post(() -> callback.onFailure(result));
                        break;
                }
            } else {
                handler.post(new ErrorRunnable(new IOException("请求失败,还没封装异常处理")));
            }

        } catch (final Exception e) {
            //各种异常处理
            handler.post(new ErrorRunnable(e));
        }

    }

    /**
     * Prints and logs the exception, then forwards it to onError. Because it is posted to the
     * handler, it runs on the main thread.
     */
    private class ErrorRunnable implements Runnable {
        private Exception exception;

        ErrorRunnable(Exception exception) {
            this.exception = exception;
        }

        @Override
        public void run() {
            exception.printStackTrace();
            Log.e("AsyncHttpTask", String.valueOf(exception.getMessage()));
            callback.onError(exception);
        }
    }
}
