/*
 * A started service that makes a new AFileDownloadManager for each start command. It either
 * enqueues a download from the intent extras updateUrl, notes and apkName, or, through
 * checkHistoryDownloadTask, re-checks the saved earlier download. After the task it registers the
 * manager's observer and receiver, and onDestroy unregisters them. The download request itself is
 * issued on a background thread.
 */
package com.meldenix.cloud.ui.user.download;

import static com.meldenix.czurutils.log.CZURLogUtilsKt.logE;
import static com.meldenix.czurutils.log.CZURLogUtilsKt.logI;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.meldenix.cloud.R;

public class DownloadAFileService extends Service {
    private static final String KEY_TASK_TYPE = "taskType";
    private static final String KEY_CLEAR_PAGE = "clearPage";
    /**
     * Any task type other than TASK_TYPE_CHECK_HISTORY, including this default, runs the
     * new-download path.
     */
    private static final int TASK_TYPE_DEFAULT = -1;

    private String updateUrl;
    private String notes;
    private String apkName;
    private AFileDownloadManager downloadManager;
    private static final int TASK_TYPE_CHECK_HISTORY = 1;

    /**
     * clearPage is passed on to the manager and decides whether the install finishes all
     * activities.
     */
    public static void checkHistoryDownloadTask(Context context, Boolean clearPage) {
        Intent intent = new Intent(context, DownloadAFileService.class);
        intent.putExtra(KEY_TASK_TYPE, TASK_TYPE_CHECK_HISTORY);
        intent.putExtra(KEY_CLEAR_PAGE, clearPage);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int taskType = TASK_TYPE_DEFAULT;
        // Defaults to true when the extra or the whole intent is missing.
        boolean clearPage = true;
        if (intent != null) {
            taskType = intent.getIntExtra(KEY_TASK_TYPE, TASK_TYPE_DEFAULT);
            clearPage = intent.getBooleanExtra(KEY_CLEAR_PAGE, true);
        }
        // Each start creates a new manager that replaces the field, and onDestroy works on
        // whichever manager is current.
        downloadManager = new AFileDownloadManager(this);
        downloadManager.setInstallNeedClearPage(clearPage);
        if (taskType != TASK_TYPE_CHECK_HISTORY) {
            processTaskDef(intent);
        } else {
            processTaskCheckHistory();
        }
        //注册下载监听
        downloadManager.resume();
        // The base implementation returns START_STICKY, so the system may restart the service with
        // a null intent, which is why processTaskDef checks for null.
        return super.onStartCommand(intent, flags, startId);
    }

    private void processTaskCheckHistory() {
        downloadManager.checkHistoryDownloadTask();
    }

    private void processTaskDef(Intent intent) {
        // 服务被系统重启时intent可能为空
        if (intent == null) {
            return;
        }
        updateUrl = intent.getStringExtra("updateUrl");
        notes = intent.getStringExtra("notes");
        apkName = intent.getStringExtra("apkName");

        logI("DownloadAFileService.updateUrl=" + updateUrl, "notes=" + notes, "apkName=" + apkName);

        //设置要下载到本地目录下的文件的名称
        downloadManager.setApkName(apkName);
        //开始下载
        check();
    }


    /**
     * 在子线程中开始下载
     */
    private void check() {
        // downloadApk runs off the main thread, and the listener set after the enqueue has an
        // empty body.
        new Thread(new Runnable() {
            @Override
            public void run() {
                logI("DownloadAFileService.updateUrl=" + updateUrl);
                try {
                    downloadManager.downloadApk(updateUrl, getString(R.string.app_update_title), notes);
                    //监听下载进度
                    downloadManager.setUpdateListener(new AFileDownloadManager.OnUpdateListener() {
                        @Override
                        public void update(int current, int total) {
                        }
                    });
                } catch (Exception e) {
                    logE("DownloadAFileService.check.e=" + e.toString());
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消下载监听
        downloadManager.onPause();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound, only started.
        return null;
    }
}
