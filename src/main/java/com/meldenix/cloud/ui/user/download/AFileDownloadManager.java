/*
 * Uses the system DownloadManager to fetch an app update package into the public Download folder,
 * follow its progress and start its installation when it finishes. downloadApk enqueues the
 * request and saves its id and names in VersionPreferences. checkHistoryDownloadTask later reads
 * them back to report a running download or install a finished one. Between resume and onPause, a
 * content observer on the downloads table drives updateView, which reports progress. A broadcast
 * receiver installs the package when the download whose id is in mReqId completes, so every path
 * depends on mReqId being set first.
 */
package com.meldenix.cloud.ui.user.download;

import static com.meldenix.czurutils.log.CZURLogUtilsKt.logE;
import static com.meldenix.czurutils.log.CZURLogUtilsKt.logI;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UpdateEvent;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.preferences.VersionPreferences;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：下载管理
 */
public class AFileDownloadManager {
    public static final String TAG = "AFileDownloadManager";
    /**
     * The context is held weakly. The constructor, resume and onPause call get() without a null
     * check, so they expect the context to still be reachable.
     */
    private WeakReference<Context> weakReference;
    private DownloadManager mDownloadManager;
    /**
     * 进度改变的监听器
     */
    private OnUpdateListener mUpdateListener;
    private final UserPreferences userPreferences;
    /**
     * The id of the tracked DownloadManager entry, set by downloadApk or checkHistoryDownloadTask.
     * cancel, updateView, the receiver and the install steps all read it, and it stays 0 until one
     * of those two methods sets it.
     */
    private long mReqId;
    private String apkName;
    private DownloadChangeObserver mDownLoadChangeObserver;
    private DownloadReceiver mDownloadReceiver;
    /**
     * The folder used by deleteApk, by the Android Q+ FileProvider path in installApk and by the
     * log lines. downloadApk itself writes to the public Download folder.
     */
    private String downloadPath;
    /**
     * When true, installNewApk finishes all activities after handing the package to the installer.
     * The service sets this from its start intent.
     */
    private boolean installNeedClearPage = false;

    public AFileDownloadManager(Context context) {
        weakReference = new WeakReference<>(context);
        mDownloadManager = (DownloadManager) weakReference.get().getSystemService(Context.DOWNLOAD_SERVICE);
        // A Handler built with no looper binds to the calling thread's looper, so the constructor
        // must run on a thread that has one. onChange is then delivered on that thread.
        mDownLoadChangeObserver = new DownloadChangeObserver(new Handler());
        mDownloadReceiver = new DownloadReceiver();
        userPreferences = UserPreferences.getInstance(context);
        downloadPath = CZURConstants.DOWNLOAD_PATH;
    }

    public boolean isInstallNeedClearPage() {
        return installNeedClearPage;
    }

    public void setInstallNeedClearPage(boolean installNeedClearPage) {
        this.installNeedClearPage = installNeedClearPage;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setUpdateListener(OnUpdateListener listener) {
        this.mUpdateListener = listener;
    }

    private void deleteApk() {
        File mApkFile = new File(downloadPath, apkName);
        logI("AFileDownloadManager.deleteApk.apkfile="+mApkFile);
        if (mApkFile.exists()) {
            mApkFile.delete();
            logI("AFileDownloadManager.deleteApk ok.");
        }
        logI("AFileDownloadManager.deleteApk not.");
    }

    /**
     * 检查是否有之前已下载未安装的安装包或者正在下载途中APK
     */
    public void checkHistoryDownloadTask() {
        // -1 is the "no saved task" marker that saveDownloadInfo(-1, ...) writes further down.
        long downloadId = VersionPreferences.getInstance().getDownloadId();
        if (downloadId == -1) {
            return;
        }
        // Adopting the saved id lets the receiver, updateView and installNewApk act on the
        // download started earlier.
        mReqId = downloadId;
        apkName = VersionPreferences.getInstance().getApkName();
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mReqId);
        mDownloadManager.query(query);
        Cursor cursor = null;
        try {
            cursor = mDownloadManager.query(query);
            // No row means the system no longer knows this id. The saved info is reset to -1 and
            // HAS_NEW_VERSION is posted again.
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_RUNNING:
                        FastBleOperationUtils.setIsAPPUpdateOK(false);
                        LiveDataBus.get().with("DOWNLOAD_FORCE_RUNNING").postValue(true);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        ToastUtils.showLong(R.string.new_version_already);
                        installNewApk();
                        Context context = weakReference.get();
                        if (context != null) {
                            FirstPreferences firstPreferences = FirstPreferences.getInstance(context.getApplicationContext());
                            firstPreferences.setIsFirstNewVersion(false);
                            firstPreferences.setIsUserNewVersion(false);
                        }
                        break;
                    // Pending, paused and failed downloads change nothing, and the saved info is
                    // kept.
                    default:
                        break;
                }
            } else {
                VersionPreferences.getInstance().saveDownloadInfo(-1, "", "");
                EventBus.getDefault().post(new UpdateEvent(EventType.HAS_NEW_VERSION));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 下载任务
     */
    public void downloadApk(String apkUrl, String title, String description) {
        // apkName must be set before this call, because it becomes the file name inside the public
        // Download folder.
        logI("AFileDownloadManager.downloadApk.apkUrl="+apkUrl,"downloadPath="+downloadPath,"apkName="+apkName);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            request.setTitle(title);
            request.setDescription(description);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // enqueue returns the new id at once while the system runs the transfer.
            mReqId = mDownloadManager.enqueue(request);
            // The last path segment of the URL: "a/b/app.apk" gives "app.apk". With "a/b/" split
            // drops the trailing empty string, so it gives "b".
            String[] split = apkUrl.split("/");
            String fileName = split[split.length - 1];
            // Persisting the id and names is what allows checkHistoryDownloadTask to pick this
            // download up after a restart.
            VersionPreferences.getInstance().saveDownloadInfo(mReqId, apkName, fileName);
        } catch (Exception e) {
            try {
                if (!TextUtils.isEmpty(apkUrl) && apkUrl.contains("http")) {
                    Intent intentOther = new Intent();
                    intentOther.setAction(Intent.ACTION_VIEW);
                    intentOther.setData(Uri.parse(apkUrl));
                    ActivityUtils.startActivity(intentOther);
                }
            } catch (Exception ex) {
                logE("AFileDownloadManager.downloadApk.e="+ex.toString());
            }
        }

    }

    /**
     * 取消下载任务
     */
    public void cancel() {
        mDownloadManager.remove(mReqId);
    }

    /**
     * 注册内容观察和下载完成广播
     */
    public void resume() {
        // notifyForDescendants is true, so a change to any of this app's downloads triggers
        // updateView, not only a change to mReqId.
        weakReference.get().getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),true, mDownLoadChangeObserver);
        logI("AFileDownloadManager.resume().注册广播，监听APK是否下载完成");
        // The intent filter takes every download-complete broadcast, and DownloadReceiver filters
        // by id.
        weakReference.get().registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 取消注册内容观察和下载完成广播
     */
    public void onPause() {
        // This must follow resume on the same context, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        weakReference.get().getContentResolver().unregisterContentObserver(mDownLoadChangeObserver);
        weakReference.get().unregisterReceiver(mDownloadReceiver);
    }

    /**
     * 每当数据库监听到数据改变的时候，查询下载进度并通知监听器
     */
    private void updateView() {
        // 进度，文件的总大小，状态
        int[] bytesAndStatus = new int[]{0, 0, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mReqId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            // With no row, the array stays {0, 0, 0} and the listener receives update(0, 0).
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // 通知进度改变
        if (mUpdateListener != null) {
            // The listener runs on the observer Handler's thread.
            mUpdateListener.update(bytesAndStatus[0], bytesAndStatus[1]);
        }
        Log.i(TAG, "下载进度：" + bytesAndStatus[0] + "/" + bytesAndStatus[1]);

        // Done requires both values to be positive and downloaded to be at least total: 5242880 of
        // 5242880 posts it, while an unknown total (-1) or 0 never does. Later change callbacks
        // can post it again.
        if (bytesAndStatus[0]>0 && bytesAndStatus[1]>0 && bytesAndStatus[0]>=bytesAndStatus[1]){
            LiveDataBus.get().with("DOWNLOAD_FORCE_DONE").postValue(true);
        }


    }

    /**
     * 安装已下载的APK
     */
    private void installNewApk() {
        // HAS_NEW_VERSION_OK is posted before the installer is started.
        EventBus.getDefault().post(new UpdateEvent(EventType.HAS_NEW_VERSION_OK));
        // getUriForDownloadedFile gives a URI only for a successful download. The receiver checks
        // this before calling, and checkHistoryDownloadTask calls only on STATUS_SUCCESSFUL.
        AppUtils.installApp(mDownloadManager.getUriForDownloadedFile(mReqId));
        if (installNeedClearPage){
            ActivityUtils.finishAllActivities();
        }
    }

    /**
     * For a broadcast, the id comes from the intent extra and is stored in userPreferences;
     * otherwise the stored id is used. The installer starts only when a broadcast id matches
     * mReqId, or on the non-broadcast path. After that the download service is stopped.
     */
    private void installApk(Context context, Intent intent,boolean isBroadcast) {
        long myDwonloadID = 0;
        if (isBroadcast){
            logI("收到广播,下载完成了");
            myDwonloadID = intent.getLongExtra("extra_download_id", -1);
            userPreferences.setApkId(myDwonloadID);
        }else {
            myDwonloadID = userPreferences.getApkId();
            logI("已经有APK进行安装");
        }
        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        if (myDwonloadID==mReqId || !isBroadcast) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later the APK path is downloadPath/apkName, shared through the
                // FileProvider with a read grant. Below Q the path is the local file the
                // DownloadManager recorded.
                uri = FileProvider.getUriForFile(context, "com.meldenix.global.cloud.fileProvider", new File(downloadPath, apkName));
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(queryDownloadedApk(context, myDwonloadID));
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(install);
            ServiceUtils.stopService(DownloadAFileService.class);
        }
    }

    /**
     * Returns the local file of a successful download. It returns null when the id is -1, when no
     * successful row matches, or when the row has no local URI.
     */
    public static File queryDownloadedApk(Context context, long downloadId) {
        DownloadManager umanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File targetApkFile = null;
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = umanager.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    // COLUMN_LOCAL_URI is a file URI, and getPath turns it into the file path.
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }
        return targetApkFile;
    }


    /**
     * 数据库内容变化监听类
     */
    class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // selfChange is ignored, so every change causes a fresh query of mReqId.
            updateView();
        }

    }

    /**
     * 接收下载完成广播
     */
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // -1 means the extra is missing. Completions of other downloads are ignored.
            if (completedId == -1 || completedId != mReqId) {
                return;
            }
            // A completed download that failed has no URI, so only a successful download reaches
            // the install step.
            if (mDownloadManager.getUriForDownloadedFile(completedId) == null) {
                return;
            }
            logI("DownloadReceiver.onReceive.AppUtils.installApp==="+downloadPath+"/"+apkName);
            installNewApk();
        }
    }

    /**
     * updateView calls this with bytes so far and the total. The total is 0 when no row was found,
     * and can be -1 while the size is unknown.
     */
    public interface OnUpdateListener {
        /**
         * 更新下载的进度
         *
         * @param current 当前进度
         * @param total   总进度
         */
        void update(int current, int total);

    }

    public interface AndroidOInstallPermissionListener {
        void permissionSuccess();

        void permissionFail();
    }
}
