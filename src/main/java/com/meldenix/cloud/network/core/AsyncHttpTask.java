/*
 * Runs one GET or POST through SyncHttpTask on a worker thread and hands the result to a
 * MiaoHttpManager.Callback on the main thread. The constructor chosen fixes the method, because
 * only the one taking postParam clears isMethodGet. run maps the entity code: success goes to
 * onResponse, and STATUS_FAIL, a null entity or any thrown exception go to onError through
 * ErrorRunnable. STATUS_SINGLE_LOGIN leads to no callback, and every other code goes to onFailure.
 */
package com.meldenix.cloud.network.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

class AsyncHttpTask<T> implements Runnable {
    private Application application;
    private String url;
    private Type type;
    private HashMap<String, String> postParam;
    private MiaoHttpManager.Callback<T> callback;
    private HashMap<String, String> headers;
    private boolean isMethodGet = true;
    private ArrayList<String> logs;
    private boolean isRetry;

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread builds or
     * runs the task.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    AsyncHttpTask(Application application, String url, Type type, MiaoHttpManager.Callback<T> callback, HashMap<String, String> headers, ArrayList<String> logs, boolean isRetry) {
        this.application = application;
        this.url = url;
        this.type = type;
        this.callback = callback;
        this.headers = headers;
        this.logs = logs;
        this.isRetry = isRetry;
    }

    AsyncHttpTask(Application application, String url, Type type, HashMap<String, String> postParam, MiaoHttpManager.Callback<T> callback, HashMap<String, String> headers, ArrayList<String> logs, boolean isRetry) {
        this.isMethodGet = false;
        this.application = application;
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
        // Assigned once on each branch, which keeps it effectively final for the anonymous
        // Runnables that capture it.
        MiaoHttpEntity<T> entity;
        try {
            if (isMethodGet) {
                entity = SyncHttpTask.getInstance().syncGet(application, url, type, headers, logs, isRetry);
            } else {
                entity = SyncHttpTask.getInstance().syncPost(application, url, type, postParam, headers, logs, isRetry);
            }
            if (entity != null) {
                switch (entity.getCode()) {
                    case MiaoHttpManager.STATUS_SUCCESS:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(entity);
                            }
                        });
                        break;

                    case MiaoHttpManager.STATUS_FAIL:
                        // STATUS_FAIL reaches onError with a fixed exception, so the caller gets
                        // no entity for it.
                        handler.post(new ErrorRunnable(new Exception("服务器异常")));
                        break;
                    // STATUS_SINGLE_LOGIN posts nothing, so the caller gets no onResponse,
                    // onFailure or onError for it.
                    case MiaoHttpManager.STATUS_SINGLE_LOGIN:
                        break;
                    // Every other code, such as STATUS_TIMEOUT or STATUS_INVALID_CODE, goes to
                    // onFailure together with the entity.
                    default:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(entity);
                            }
                        });
                        break;
                }

            } else {
                // A null entity is reported as an IOException through onError.
                handler.post(new ErrorRunnable(new IOException("请求失败,还没封装异常处理")));
            }
        } catch (Exception e) {
            // Exceptions from the sync call are not rethrown; they reach the caller only through
            // onError on the main thread.
            handler.post(new ErrorRunnable(e));
        }
    }

    /**
     * Runs on the main thread: prints and logs the exception, then calls onError of the enclosing
     * task's callback.
     */
    private class ErrorRunnable implements Runnable {
        private Exception exception;

        ErrorRunnable(Exception exception) {
            this.exception = exception;
        }

        @Override
        public void run() {
            exception.printStackTrace();
            CZURLogUtilsKt.logE("ErrorRunnable.run.e=" + exception.getMessage());
            callback.onError(exception);
        }
    }


}
