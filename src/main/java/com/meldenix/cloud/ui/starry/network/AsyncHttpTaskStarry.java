/*
 * Runs one blocking GET or POST request and delivers its outcome to a callback on the main thread.
 * The constructor chosen decides the method: the one taking post parameters switches to POST. run
 * hands the request to the synchronous task, then maps the entity's status code to onResponse,
 * onError or onFailure, or to no callback at all. Any exception thrown while requesting is
 * reported through onError.
 */
package com.meldenix.cloud.ui.starry.network;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

class AsyncHttpTaskStarry<T> implements Runnable {
    private Application application;
    private String url;
    private Type type;
    private HashMap<String, String> postParam;
    private StarryHttpManager.Callback<T> callback;
    private HashMap<String, String> headers;
    private ArrayList<String> logs;
    private boolean isRetry;

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread calls
     * run.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Defaults to GET; only the POST constructor clears it.
     */
    private boolean isMethodGet = true;

    AsyncHttpTaskStarry(Application context, String url, Type type, StarryHttpManager.Callback<T> callback, HashMap<String, String> headers, ArrayList<String> logs, boolean isRetry) {
        this.application = context;
        this.url = url;
        this.type = type;
        this.callback = callback;
        this.headers = headers;
        this.logs = logs;
        this.isRetry = isRetry;
    }

    AsyncHttpTaskStarry(Application context, String url, Type type, HashMap<String, String> postParam, StarryHttpManager.Callback<T> callback, HashMap<String, String> headers, ArrayList<String> logs, boolean isRetry) {
        this.isMethodGet = false;
        this.application = context;
        this.url = url;
        this.type = type;
        this.postParam = postParam;
        this.callback = callback;
        this.headers = headers;
        this.logs = logs;
        this.isRetry = isRetry;
    }

    @Override
    public void run() {
        try {
            StarryHttpEntity entity = null;
            // Both branches pass the same headers, log list and retry flag; only POST adds the
            // parameters.
            if (isMethodGet) {
                entity = SyncHttpTaskStarry.getInstance().syncGet(application, url, type, headers, logs, isRetry);
            } else {
                entity = SyncHttpTaskStarry.getInstance().syncPost(application, url, type, postParam, headers, logs, isRetry);
            }
            if (entity != null) {
                // 1000 calls onResponse, 1001 calls onError, 1111 calls nothing, and any other code,
                // 1002 too, calls onFailure with the entity.
                switch (entity.getCode()) {
                    // success
                    case StarryHttpManager.STATUS_SUCCESS:
                        // Copied into a final local so the anonymous runnable can capture it.
                        final StarryHttpEntity responseEntity = entity;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(responseEntity);
                            }
                        });
                        break;
                    // server error
                    case StarryHttpManager.STATUS_FAIL:
                        handler.post(new ErrorRunnable(new Exception("服务器异常")));
                        break;
                    case StarryHttpManager.STATUS_SINGLE_LOGIN:
                        break;
                    default:
                        final StarryHttpEntity failureEntity = entity;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(failureEntity);
                            }
                        });
                        break;
                }
            } else {
                // A null entity is reported as an IOException through onError.
                handler.post(new ErrorRunnable(new IOException("请求失败,还没封装异常处理")));
            }
        } catch (Exception e) {
            // Exceptions from either request path are posted to onError instead of propagating out
            // of run.
            handler.post(new ErrorRunnable(e));
        }
    }

    /**
     * Prints the exception's stack trace and logs its message, then passes it to the callback's
     * onError; it is posted to the main handler, so this runs on the UI thread.
     */
    private class ErrorRunnable implements Runnable {
        private Exception exception;

        ErrorRunnable(Exception e) {
            exception = e;
        }

        @Override
        public void run() {
            exception.printStackTrace();
            CZURLogUtilsKt.logE("ErrorRunnable.run." + exception.getMessage());
            callback.onError(exception);
        }
    }
}
