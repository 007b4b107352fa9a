/*
 * Runs one two-way sync pass of books, pages, tags and PDFs between the local Realm database, an
 * OSS bucket and a REST server, then stops the service. onStartCommand puts the service in the
 * foreground, resets the working lists and paths, and starts a worker thread that runs syncTask.
 * syncTask fetches the server time and the remote changes since the stored sync time, queues and
 * downloads remote files, and snapshots locally dirty rows into the Sync* tables. It then uploads
 * their files, checks cloud quota, posts the snapshot and merges remote rows into the local
 * tables. The list fields are filled by one step and read by later ones, so the steps must keep
 * syncTask's order. A STOP_SYNC event sets needStop, which the worker checks between steps, and
 * each return in syncTask goes through syncFinish or syncStop.
 */
package com.meldenix.cloud.ui.books.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.OSSInstance;
import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.BookPdfEntity;
import com.meldenix.cloud.entity.realm.DownloadEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.PdfDownloadEntity;
import com.meldenix.cloud.entity.realm.SyncBookEntity;
import com.meldenix.cloud.entity.realm.SyncEntity;
import com.meldenix.cloud.entity.realm.SyncPageEntity;
import com.meldenix.cloud.entity.realm.SyncPdfEntity;
import com.meldenix.cloud.entity.realm.SyncTagEntity;
import com.meldenix.cloud.entity.realm.TagEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.BooksOrPagesChangedEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.NoticeServiceEnoughStopEvent;
import com.meldenix.cloud.event.NoticeServiceIsStopEvent;
import com.meldenix.cloud.event.ResetTimeCountEvent;
import com.meldenix.cloud.event.StopSyncTimeCountEvent;
import com.meldenix.cloud.event.SyncFinishEvent;
import com.meldenix.cloud.event.SynchronizingEvent;
import com.meldenix.cloud.model.BaseModel;
import com.meldenix.cloud.model.FileSizeModel;
import com.meldenix.cloud.model.UserInfoModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForNotification;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Started service only: onBind returns null, and each onStartCommand runs a whole pass on a new
 * thread over the same instance fields. Every helper below expects to be called from that worker
 * thread with the Realm instance syncTask opened.
 */
public class SyncService extends BaseService {

    /**
     * Source of the user id, session headers, last sync time and quota figures. It is assigned in
     * initComponent, so nothing that reads it may run before the first onStartCommand.
     */
    private UserPreferences userPreferences;
    public static final String TAG = "com.meldenix.cloud.ui.books.sync.SyncService";

    private HttpManager httpManager;

    /**
     * Per-user folder for downloaded page images and their "small" thumbnails.
     * createOrUpdateRealmPage points PageEntity paths here, so downloadFile and makeSmallImg must
     * write to the same names.
     */
    private String dirPath;
    /**
     * Per-user folder for downloaded PDFs, written by downloadFile and referenced by
     * createOrUpdateRealmPdf.
     */
    private String dirPdfPath;
    /**
     * Staging folder for copies of local files waiting to be uploaded, named <pageId>.jpg or
     * <pdfId>.pdf. Unlike the two folders above it does not contain the user id.
     */
    private String syncDir;
    /**
     * Set to true by onEvent on the main thread and polled by the worker between steps. Nothing in
     * this class sets it back to false, so once set, every later check in this instance ends the
     * pass.
     */
    private boolean needStop = false;
    /**
     * Time the pass started, taken after the server time request. stopSync uses it to pad the pass
     * to two seconds; before the first assignment it is 0.
     */
    private long beginTime;

    /**
     * Detached copies of the Sync* tables, made by copyToSyncTable with copyFromRealm. Changes
     * made to these objects later reach the JSON sent to the server but never the Realm rows
     * themselves.
     */
    private List<SyncBookEntity> syncBookList;
    /**
     * Parallel to pdfNames: index i pairs a local PDF id with the new name it must take.
     * checkSyncPdf fills both lists and mergePdf applies them.
     */
    private List<String> pdfIds;
    private List<String> pdfNames;
    /**
     * Snapshot pages read by copyToSyncDir, checkAndUpdateSyncData and
     * transFormRealmListToSyncList, in that order.
     */
    private List<SyncPageEntity> syncPageList;
    private List<SyncTagEntity> syncTagList;
    /**
     * Snapshot PDFs, which checkSyncPdf may rename before transFormRealmListToSyncList serialises
     * them.
     */
    private List<SyncPdfEntity> syncPdfList;
    /**
     * Media type for the JSON bodies posted by syncDataToServer, getFileSize and getFilePdfSize.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Registers with EventBus so STOP_SYNC reaches onEvent, and enters the foreground before any
     * start command arrives.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initNotification();
        EventBus.getDefault().register(this);
    }

    /**
     * initComponent must come before initThreadToSync because the worker reads the lists and paths
     * it sets. START_STICKY asks the system to recreate the service after it is killed; this
     * method never reads the intent, so a recreated service starts a fresh pass the same way.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initNotification();
        initComponent();
        initThreadToSync();
        return START_STICKY;
    }

    /**
     * Creates a silent, low-importance channel without badge or vibration, and builds the
     * notification that startForeground needs. Tapping the notification opens
     * BlankActivityForNotification. Calling it again with the same channel id only updates the
     * existing channel.
     */
    private void initNotification() {
        Intent fullScreenIntent = new Intent(getApplicationContext(), BlankActivityForNotification.class);
        fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent fullScreenPendingIntent;
        // From Android 12 a PendingIntent must state its mutability, so the immutable flag is used
        // there and FLAG_UPDATE_CURRENT on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            fullScreenPendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                    fullScreenIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            fullScreenPendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                    fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String description = getString(R.string.background);
        int importance = NotificationManager.IMPORTANCE_LOW;
        // The channel id must match setChannelId below, or the notification is posted to a channel
        // that does not exist.
        NotificationChannel mChannel = new NotificationChannel("com.meldenix.cloud", description, importance);
        mChannel.setShowBadge(false);
        mChannel.enableVibration(false);
        mChannel.setSound(null, null);
        mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setChannelId("com.meldenix.cloud")
                .setContentTitle(getString(R.string.aura_mate_title))
                .setCategory(Notification.CATEGORY_CALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.small_icon)
                .setContentIntent(fullScreenPendingIntent);
        Notification notification = notificationBuilder.build();
        // Id 1 is reused on every call, so repeated calls replace the same notification instead of
        // adding new ones.
        startForeground(1, notification);
    }

    /**
     * Gives each start empty snapshot lists and fresh paths. The paths are built from the user id
     * at this moment, for example <filesDir>/<userId>/book/ for page images, so a user switch
     * takes effect at the next start.
     */
    private void initComponent() {
        pdfIds = new ArrayList<>();
        pdfNames = new ArrayList<>();
        syncBookList = new ArrayList<>();
        syncPageList = new ArrayList<>();
        syncTagList = new ArrayList<>();
        syncPdfList = new ArrayList<>();
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        syncDir = this.getFilesDir() + File.separator + "sync/";
        dirPath = getFilesDir() + File.separator + userPreferences.getUserId() + "/book/";
        dirPdfPath = getFilesDir() + File.separator + userPreferences.getUserId() + File.separator + "pdf/";
    }

    /**
     * The pass makes blocking network, file and Realm calls, so it runs off the main thread. The
     * Realm instance opened in syncTask belongs to this thread.
     */
    private void initThreadToSync() {
        new Thread(this::syncTask).start();
    }

    /**
     * try-with-resources closes the Realm instance on every return below. The instance is passed
     * to each helper because Realm objects cannot cross threads.
     */
    private void syncTask() {
        try (Realm mRealm = Realm.getDefaultInstance()) {
            CZURLogUtilsKt.logI("SyncService.syncTask().开始同步");
            //告诉其他人我正在同步，请稍等
            EventBus.getDefault().postSticky(new SynchronizingEvent(EventType.IS_SYNCHRONIZING));
            //告诉计时服务我要开始执行任务
            EventBus.getDefault().post(new StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT));
            // Fetched before beginTime is set, so the two-second padding in stopSync does not
            // count this request.
            String syncTime = getServerTime();
            //同步准备时间
            beginTime = System.currentTimeMillis();
            // A missing server time (offline, failed request or a code other than 1000) ends the
            // pass as finished, not as stopped.
            if (Validator.isEmpty(syncTime)) {
                CZURLogUtilsKt.logE("获取服务器时间失败");
                syncFinish(beginTime);
                return;
            }
            SyncEntity syncRealmEntity;
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            // A stored sync time of 0 sends the empty string. Otherwise the stored milliseconds
            // are formatted in the local time zone with the same pattern that is later used to
            // parse the server time, so the round trip keeps the value.
            if (userPreferences.getSyncTime() == 0) {
                syncRealmEntity = getFileByTime("");
            } else {
                syncRealmEntity = getFileByTime(timeFormat.format(new Date(userPreferences.getSyncTime())));
            }
            if (needStop) {
                syncStop(beginTime);
                return;
            }
            // A null entity, from a failed request or a code other than 1000, means there is
            // nothing to merge, and the pass ends before any local row is touched.
            if (Validator.isEmpty(syncRealmEntity)) {
                syncFinish(beginTime);
                return;
            }
            List<SyncEntity.CzurBooksNotesBean> bookEntities = syncRealmEntity.getCzurBooksNotes();    //云同步下来的本子
            List<SyncEntity.CzurBooksPagesBean> pageEntities = syncRealmEntity.getCzurBooksPages();    //云同步下来的 页
            List<SyncEntity.CzurBooksPageTagsBean> tagEntities = syncRealmEntity.getCzurBooksPageTags();    //云同步下来的 标签
            List<SyncEntity.CzurBooksPdfsBean> pdfEntities = syncRealmEntity.getCzurBooksPdfs();    //云同步下来的 pdf
            //生成下载项
            List<DownloadEntity> downLoadEntityList = makeDownLoadList(pageEntities, mRealm);
            List<PdfDownloadEntity> pdfDownLoadEntityList = makePdfDownLoadList(pdfEntities, mRealm);
            if (needStop) {
                syncStop(beginTime);
                return;
            }

            //合并下载项
            mergeDownloadFile(downLoadEntityList, mRealm);
            mergePdfDownloadFile(pdfDownLoadEntityList, mRealm);
            if (needStop) {
                syncStop(beginTime);
                return;
            }

            //复制到同步表单
            copyToSyncTable(syncTime, mRealm);
            if (needStop) {
                syncStop(beginTime);
                return;
            }

            // Uploads read these staged copies, so later local edits to the original files do not
            // change what is sent.
            copyToSyncDir();
            copyPdfToSyncDir();
            if (needStop) {
                syncStop(beginTime);
                return;
            }

            //请求获取空间使用情况
            getUserInfo();
            // A true result means the estimated extra space exceeds what is left. The sticky event
            // lets the UI report it, and the Sync* rows remain for a later pass.
            if (checkCloudIsEnough(mRealm)) {
                EventBus.getDefault().postSticky(new NoticeServiceEnoughStopEvent(EventType.SYNC_SPACE_IS_NOT_ENOUGH));
                syncStop(beginTime);
                return;
            }
            if (needStop) {
                syncStop(beginTime);
                return;
            }

            // Ids whose object was missing from the bucket. checkMergeData drops these remote
            // entries so no local row points at a file that does not exist.
            HashSet<String> defeatPageIds = downloadAndProcessFile(mRealm);
            HashSet<String> defeatPdfIds = downloadPdfFile(mRealm);

            // Each check is true only when its queue table is empty. A failed download keeps its
            // row, which blocks the metadata post below.
            boolean isAllDownloadFinish = isAllDownloadAndMakeSmallImg(mRealm);
            boolean isAllPdfFinish = isAllPdfDownload(mRealm);
            // Applies remote book and tag deletions to the snapshot pages before they are uploaded
            // or posted.
            checkAndUpdateSyncData(bookEntities, tagEntities, mRealm);
            if (needStop) {
                syncStop(beginTime);
                return;
            }
            // Uploads staged files and marks each row; rows whose upload failed keep the flag
            // false and block the post below.
            checkIsUploadedAndDeleteFilesInSyncDir(mRealm);
            boolean isAllSyncFinish = isAllPagesUpload(mRealm);
            boolean isAllPdfUpload = isAllPdfsUpload(mRealm);

            if (needStop) {
                syncStop(beginTime);
                return;
            }
            // Must run before transFormRealmListToSyncList because it renames clashing PDFs inside
            // syncPdfList.
            checkSyncPdf(pdfEntities, mRealm);
            // The metadata is posted only when all downloads and uploads are done. Otherwise the
            // stored sync time is not advanced, so the next pass fetches the same remote changes
            // and resumes the queues and snapshot.
            if (isAllDownloadFinish && isAllPdfFinish && isAllSyncFinish && isAllPdfUpload) {
                SyncEntity transFormRealmListToSyncList = transFormRealmListToSyncList(syncBookList, syncPageList, syncTagList, syncPdfList);
                // On failure the Sync* tables are kept, so the next pass merges new local edits
                // into them and posts again.
                boolean isSyncDataSuccess = syncDataToServer(transFormRealmListToSyncList);
                if (!isSyncDataSuccess) {
                    syncFinish(beginTime);
                    return;
                }
                // The server time becomes the baseline for the next getFileByTime; a parse failure
                // ends the pass before any merge, so the remote changes are fetched again next
                // time.
                try {
                    Date date = timeFormat.parse(syncTime);
                    long server = date.getTime();
                    userPreferences.setSyncTime(server);
                } catch (ParseException e) {
                    CZURLogUtilsKt.logE(e.toString());
                    syncFinish(beginTime);
                    return;
                }
                if (needStop) {
                    syncStop(beginTime);
                    return;
                }
                // Trims the remote lists in place, so entries that conflict with the local
                // snapshot are not merged and the local edit wins. It queries the Sync* tables, so
                // it must run before clearSyncTables.
                checkMergeData(bookEntities, pageEntities, tagEntities, pdfEntities, defeatPageIds, defeatPdfIds, mRealm);
                // Emptied only after the server accepted the snapshot; the remote rows are then
                // merged into the main tables.
                clearSyncTables(mRealm);
                // Each merge returns true only when it applied a remote deletion to an existing
                // local row, which is what triggers the change events below.
                boolean isNeedUpdateBook = mergeBook(bookEntities, mRealm);
                boolean isNeedUpdatePage = mergePages(pageEntities, mRealm);
                boolean isNeedUpdateTag = mergeTags(tagEntities, mRealm);
                boolean isNeedUnbindPageTag = mergePdf(pdfEntities, mRealm);
                // Runs after the merges so that starred pages arriving from the server are
                // converted in the same pass.
                transStarPageToTag(mRealm);
                fillNoteName(bookEntities, mRealm);
                if (isNeedUpdateBook || isNeedUpdatePage || isNeedUpdateTag) {
                    EventBus.getDefault().postSticky(new BooksOrPagesChangedEvent(EventType.BOOKS_OR_PAGES_CHANGED));
                }
                if (isNeedUnbindPageTag) {
                    EventBus.getDefault().postSticky(new BooksOrPagesChangedEvent(EventType.PDFS_CHANGED));
                }
                CZURLogUtilsKt.logI("SyncService.syncTask().同步完成");
                // Dirty rows can appear during the pass, from user edits or from
                // transStarPageToTag. If any exist, the timer service is restarted or reset so
                // another pass follows.
                if (hasUpdateFiles(mRealm)) {
                    if (ServiceUtils.isServiceRunning(AutoSyncTimeCountService.class)) {
                        EventBus.getDefault().post(new ResetTimeCountEvent(EventType.RESET_TIME_COUNT));
                    } else {
                        Intent task = new Intent(this, AutoSyncTimeCountService.class);
                        startForegroundService(task);
                    }
                }
                syncFinish(beginTime);
            } else {
                syncFinish(beginTime);
            }
        }
    }

    /**
     * Runs as one transaction, so all four snapshot tables are emptied together or not at all.
     */
    private void clearSyncTables(Realm mRealm) {
        mRealm.beginTransaction();
        RealmResults<SyncBookEntity> syncBookEntities = mRealm.where(SyncBookEntity.class).findAll();
        syncBookEntities.deleteAllFromRealm();
        RealmResults<SyncPageEntity> syncPageEntities = mRealm.where(SyncPageEntity.class).findAll();
        syncPageEntities.deleteAllFromRealm();
        RealmResults<SyncTagEntity> syncTagEntities = mRealm.where(SyncTagEntity.class).findAll();
        syncTagEntities.deleteAllFromRealm();
        RealmResults<SyncPdfEntity> syncPdfEntities = mRealm.where(SyncPdfEntity.class).findAll();
        syncPdfEntities.deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    /**
     * Uses the same filters as copyToSyncTable: pages with isDirty 1 or 2 that are not temporary,
     * and books, tags and PDFs with isDirty 1. A true result means the next copyToSyncTable would
     * find work.
     */
    private boolean hasUpdateFiles(Realm mRealm) {
        RealmResults<PageEntity> pageEntityRealm = mRealm.where(PageEntity.class).notEqualTo("isDirty", 0).equalTo("isTemp", 0).findAll();
        RealmResults<BookEntity> bookEntityRealm = mRealm.where(BookEntity.class).equalTo("isDirty", 1).findAll();
        RealmResults<TagEntity> tagEntityRealm = mRealm.where(TagEntity.class).equalTo("isDirty", 1).findAll();
        RealmResults<BookPdfEntity> pdfEntityRealm = mRealm.where(BookPdfEntity.class).equalTo("isDirty", 1).findAll();
        if (pageEntityRealm.size() > 0 || bookEntityRealm.size() > 0 || tagEntityRealm.size() > 0 || pdfEntityRealm.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread while the worker is running. EventBus also delivers BaseEvent
     * subclasses here, including the events this service posts itself, so only STOP_SYNC is acted
     * on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        if (event.getEventType() == EventType.STOP_SYNC) {
            needStop = true;
        }
    }

    /**
     * 获取服务器的时间
     */
    private String getServerTime() {
        try {
            if (NetworkUtils.isConnected()) {
                MiaoHttpEntity<String> serverTime = httpManager.request().getServerTime(userPreferences.getUserId(), String.class);
                if (serverTime == null) return null;
                if (serverTime.getCode() == 1000) {
                    return serverTime.getBody();
                }
                return null;
            } else {
                return null;
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE(e.toString());
            e.printStackTrace();
            syncStop(beginTime);
            return null;
        }

    }


    //同步时间 如果没有的话 传空字符串
    private SyncEntity getFileByTime(String syncTime) {
        SyncEntity syncRealmEntity = null;
        try {
            MiaoHttpEntity<SyncEntity> fileByTime = httpManager.request().getFileByTime(userPreferences.getUserId(), syncTime, SyncEntity.class);
            if (fileByTime.getCode() == 1000) {
                syncRealmEntity = fileByTime.getBody();
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("getFileByTime.e=" + e.toString());
            e.printStackTrace();
            syncStop(beginTime);
            return null;
        }
        return syncRealmEntity;
    }

    /**
     * A remote page is queued unless one of three cases applies. It is deleted remotely. The local
     * row has unsent edits, so the local version wins. Or the local uuid equals the remote one, so
     * the image is unchanged. Example: local p1 with uuid A and isDirty 0, remote p1 with uuid B,
     * gives a queue row for p1 with uuid B.
     */
    private List<DownloadEntity> makeDownLoadList(List<SyncEntity.CzurBooksPagesBean> pageEntities, Realm realm) {
        List<DownloadEntity> downloadList = new ArrayList<>();
        for (SyncEntity.CzurBooksPagesBean pageEntity : pageEntities) {
            PageEntity pageRealmEntity = realm.where(PageEntity.class).equalTo("pageId", pageEntity.getId()).findFirst();
            if (pageEntity.getIsDelete()) {
                continue;
            } else if (pageRealmEntity != null && pageRealmEntity.getIsDirty() != 0) {
                continue;
            } else if (pageRealmEntity != null && pageRealmEntity.getUuid().equals(pageEntity.getUuid())) {
                continue;
            }
            // One transaction per page, so the rows already queued survive a failure later in the
            // loop.
            realm.beginTransaction();
            DownloadEntity downloadEntity = realm.createObject(DownloadEntity.class);
            downloadEntity.setFileId(pageEntity.getId());
            downloadEntity.setUuid(pageEntity.getUuid());
            realm.insertOrUpdate(downloadEntity);
            downloadList.add(downloadEntity);
            realm.commitTransaction();
        }
        return downloadList;
    }

    /**
     * Unlike pages there is no uuid comparison, so every remote PDF that is not deleted and has no
     * unsent local edits is queued, whether or not its file changed.
     */
    private List<PdfDownloadEntity> makePdfDownLoadList(List<SyncEntity.CzurBooksPdfsBean> pdfEntities, Realm realm) {
        List<PdfDownloadEntity> downloadList = new ArrayList<>();
        for (SyncEntity.CzurBooksPdfsBean pdfEntity : pdfEntities) {
            BookPdfEntity pdfRealmEntity = realm.where(BookPdfEntity.class).equalTo("pdfId", pdfEntity.getId()).findFirst();
            if (pdfEntity.getIsDelete()) {
                continue;
            } else if (pdfRealmEntity != null && pdfRealmEntity.getIsDirty() != 0) {
                continue;
            }
            realm.beginTransaction();
            PdfDownloadEntity downloadEntity = realm.createObject(PdfDownloadEntity.class);
            downloadEntity.setPdfID(pdfEntity.getId());
            realm.insertOrUpdate(downloadEntity);
            downloadList.add(downloadEntity);
            realm.commitTransaction();
        }
        return downloadList;
    }


    /**
     * 合并远端到本地的队列,往返修改
     */
    private void mergeDownloadFile(List<DownloadEntity> downloadList, Realm realm) {
        if (Validator.isNotEmpty(downloadList)) {
            for (DownloadEntity download : downloadList) {
                // Read before the delete, because the query may return the very row download
                // refers to, which is invalid once deleted.
                String fileId = download.getFileId();
                String uuid = download.getUuid();
                DownloadEntity downloadRealm = realm.where(DownloadEntity.class).equalTo("fileId", fileId).findFirst();
                if (Validator.isNotEmpty(downloadRealm)) {
                    realm.beginTransaction();
                    downloadRealm.deleteFromRealm();
                    realm.commitTransaction();
                }
                realm.beginTransaction();
                DownloadEntity downloadEntityRealm = realm.createObject(DownloadEntity.class);
                downloadEntityRealm.setFileId(fileId);
                downloadEntityRealm.setUuid(uuid);
                downloadEntityRealm.setHasDownloadImage(false);
                downloadEntityRealm.setHasMakeSmallImage(false);
                realm.commitTransaction();
                if (needStop) {
                    return;
                }
            }
        }
    }

    /**
     * Same replace-then-insert as mergeDownloadFile, keyed by pdfID. The id is read first because
     * the deleted row may be the list's own entry.
     */
    private void mergePdfDownloadFile(List<PdfDownloadEntity> pdfDownloadList, Realm realm) {
        if (Validator.isNotEmpty(pdfDownloadList)) {
            for (PdfDownloadEntity pdfDownload : pdfDownloadList) {
                String pdfId = pdfDownload.getPdfID();
                PdfDownloadEntity pdfDownLoadRealm = realm.where(PdfDownloadEntity.class).equalTo("pdfID", pdfId).findFirst();
                if (Validator.isNotEmpty(pdfDownLoadRealm)) {
                    realm.beginTransaction();
                    pdfDownLoadRealm.deleteFromRealm();
                    realm.commitTransaction();
                }
                realm.beginTransaction();
                PdfDownloadEntity pdfDownloadEntityRealm = realm.createObject(PdfDownloadEntity.class);
                pdfDownloadEntityRealm.setPdfID(pdfId);
                realm.commitTransaction();
                if (needStop) {
                    return;
                }
            }
        }
    }

    /**
     * timeStamp is the server time of this pass and is stored as syncTime on every snapshot row.
     * Books, tags and PDFs get a new snapshot row per dirty row. Pages update an existing snapshot
     * row when one is left from an unfinished pass, so each page has one snapshot row.
     */
    private void copyToSyncTable(String timeStamp, Realm mRealm) {
        long timeStampLong = System.currentTimeMillis();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String updateTime = timeFormat.format(new Date(timeStampLong));
        //本地数据库的 本子数据
        RealmResults<BookEntity> bookEntityRealm = mRealm.where(BookEntity.class).equalTo("isDirty", 1).findAll();
        // Snapshot creation and dirty-flag clearing share one transaction, so if it fails neither
        // change is kept.
        mRealm.beginTransaction();
        for (BookEntity bookEntity : bookEntityRealm) {
            SyncBookEntity syncBookEntity = mRealm.createObject(SyncBookEntity.class);
            syncBookEntity.setBookId(bookEntity.getBookId());
            syncBookEntity.setBookName(bookEntity.getBookName());
            syncBookEntity.setCreateTime(bookEntity.getCreateTime());
            syncBookEntity.setUpdateTime(bookEntity.getUpdateTime());
            syncBookEntity.setIsDirty(bookEntity.getIsDirty());
            syncBookEntity.setIsDelete(bookEntity.getIsDelete());
            syncBookEntity.setSyncTime(timeStamp);
            mRealm.insertOrUpdate(syncBookEntity);
            bookEntity.setIsDirty(0);
        }
        mRealm.commitTransaction();
        // Copies the whole table, so rows left from an earlier pass that never posted are sent
        // again together with the new ones.
        syncBookList = mRealm.copyFromRealm(mRealm.where(SyncBookEntity.class).findAll());

        // Pages with isDirty 1 (image changed) or 2 (metadata only), excluding temporary pages.
        RealmResults<PageEntity> pageEntityRealm = mRealm.where(PageEntity.class).equalTo("isTemp", 0).notEqualTo("isDirty", 0).findAll();
        mRealm.beginTransaction();
        for (PageEntity pageEntity : pageEntityRealm) {
            SyncPageEntity syncPageRealm = mRealm.where(SyncPageEntity.class).equalTo("pageId", pageEntity.getPageId()).findFirst();
            if (syncPageRealm != null) {
                syncPageRealm.setPageId(pageEntity.getPageId());
                syncPageRealm.setBookId(pageEntity.getBookId());
                syncPageRealm.setNoteName(pageEntity.getNoteName());
                syncPageRealm.setTagId(pageEntity.getTagId());
                syncPageRealm.setTagName(pageEntity.getTagName());
                // A page already waiting in the snapshot keeps isDirty 1 if its local or snapshot
                // value is 1. Otherwise it becomes 2. Rows with 2 are never copied to syncDir or
                // uploaded as files.
                if (pageEntity.getIsDirty() == 1) {
                    // A new local image means the snapshot row must be uploaded again, even if an
                    // earlier pass had already uploaded it.
                    syncPageRealm.setHasUploadImage(false);
                }
                syncPageRealm.setIsDirty(pageEntity.getIsDirty() == 1 || syncPageRealm.getIsDirty() == 1 ? 1 : 2);
                syncPageRealm.setPageNum(pageEntity.getPageNum());
                if (pageEntity.getIsNewAdd() == 1) {
                    syncPageRealm.setIsNewAdd(1);
                } else if (pageEntity.getIsNewAdd() == 0 && syncPageRealm.getIsNewAdd() == 1) {
                    syncPageRealm.setIsNewAdd(1);
                } else {
                    syncPageRealm.setIsNewAdd(0);
                }
                syncPageRealm.setIsNewAdd(pageEntity.getIsNewAdd());
                syncPageRealm.setBucket(pageEntity.getBucket());
                syncPageRealm.setCreateTime(pageEntity.getCreateTime());
                syncPageRealm.setIsDelete(pageEntity.getIsDelete());
                syncPageRealm.setIsStar(pageEntity.getIsStar());
                syncPageRealm.setOcrContent(pageEntity.getOcrContent());
                syncPageRealm.setPicUrl(pageEntity.getPicUrl());
                syncPageRealm.setUpdateTime(pageEntity.getUpdateTime());
                syncPageRealm.setUuid(pageEntity.getUuid());
                syncPageRealm.setSyncTime(timeStamp);
                syncPageRealm.setFileSize(pageEntity.getFileSize());
            } else {
                // First snapshot for this page: the local isDirty and isNewAdd values are copied
                // as they are.
                SyncPageEntity syncPageEntity = mRealm.createObject(SyncPageEntity.class);
                syncPageEntity.setPageId(pageEntity.getPageId());
                syncPageEntity.setBookId(pageEntity.getBookId());
                syncPageEntity.setNoteName(pageEntity.getNoteName());
                syncPageEntity.setTagId(pageEntity.getTagId());
                syncPageEntity.setTagName(pageEntity.getTagName());
                syncPageEntity.setIsDirty(pageEntity.getIsDirty());
                syncPageEntity.setIsNewAdd(pageEntity.getIsNewAdd());
                syncPageEntity.setPageNum(pageEntity.getPageNum());
                syncPageEntity.setBucket(pageEntity.getBucket());
                syncPageEntity.setCreateTime(pageEntity.getCreateTime());
                syncPageEntity.setIsDelete(pageEntity.getIsDelete());
                syncPageEntity.setIsStar(pageEntity.getIsStar());
                syncPageEntity.setOcrContent(pageEntity.getOcrContent());
                syncPageEntity.setPicUrl(pageEntity.getPicUrl());
                syncPageEntity.setUpdateTime(pageEntity.getUpdateTime());
                syncPageEntity.setUuid(pageEntity.getUuid());
                syncPageEntity.setSyncTime(timeStamp);
                syncPageEntity.setFileSize(pageEntity.getFileSize());
                mRealm.insertOrUpdate(syncPageEntity);
            }
            // Clearing the local flags inside the same transaction means the page is not
            // snapshotted twice. The snapshot row now carries the change until it is posted.
            pageEntity.setIsDirty(0);
            if (pageEntity.getIsNewAdd() == 1) {
                pageEntity.setIsNewAdd(0);
            }
        }
        mRealm.commitTransaction();
        syncPageList = mRealm.copyFromRealm(mRealm.where(SyncPageEntity.class).findAll());
        // Tags with isDirty 1 each get a new snapshot row, and their local flag is cleared in the
        // same transaction.
        RealmResults<TagEntity> tagEntityRealm = mRealm.where(TagEntity.class).equalTo("isDirty", 1).findAll();
        mRealm.beginTransaction();
        for (TagEntity tagEntity : tagEntityRealm) {
            SyncTagEntity syncTagEntity = mRealm.createObject(SyncTagEntity.class);
            syncTagEntity.setTagId(tagEntity.getTagId());
            syncTagEntity.setTagName(tagEntity.getTagName());
            syncTagEntity.setCreateTime(tagEntity.getCreateTime());
            syncTagEntity.setUpdateTime(tagEntity.getUpdateTime());
            syncTagEntity.setIsDirty(tagEntity.getIsDirty());
            syncTagEntity.setIsDelete(tagEntity.getIsDelete());
            syncTagEntity.setSyncTime(timeStamp);
            mRealm.insertOrUpdate(syncTagEntity);
            tagEntity.setIsDirty(0);
        }
        mRealm.commitTransaction();
        syncTagList = mRealm.copyFromRealm(mRealm.where(SyncTagEntity.class).findAll());
        // PDFs with isDirty 1 are snapshotted with their path and size, and their local flag is
        // cleared in the same transaction.
        RealmResults<BookPdfEntity> pdfRealmEntity = mRealm.where(BookPdfEntity.class).equalTo("isDirty", 1).findAll();
        mRealm.beginTransaction();
        for (BookPdfEntity pdfEntity : pdfRealmEntity) {
            SyncPdfEntity syncPdfEntity = mRealm.createObject(SyncPdfEntity.class);
            syncPdfEntity.setPdfId(pdfEntity.getPdfId());
            syncPdfEntity.setPdfName(pdfEntity.getPdfName());
            syncPdfEntity.setCreateTime(pdfEntity.getCreateTime());
            syncPdfEntity.setUpdateTime(pdfEntity.getUpdateTime());
            syncPdfEntity.setPdfSize(pdfEntity.getPdfSize());
            syncPdfEntity.setPdfPath(pdfEntity.getPdfPath());
            syncPdfEntity.setIsDirty(pdfEntity.getIsDirty());
            syncPdfEntity.setIsDelete(pdfEntity.getIsDelete());
            syncPdfEntity.setIsNewAdd(pdfEntity.getIsNewAdd());
            syncPdfEntity.setSyncTime(timeStamp);
            mRealm.insertOrUpdate(syncPdfEntity);
            pdfEntity.setIsDirty(0);
        }
        mRealm.commitTransaction();
        syncPdfList = mRealm.copyFromRealm(mRealm.where(SyncPdfEntity.class).findAll());
    }

    /**
     * Stages a copy of each snapshot page that is neither deleted nor marked isDirty 2. The
     * replace listener returning true overwrites a file left from an earlier pass. The copy result
     * is not checked here, so success shows up only through the later upload.
     */
    private void copyToSyncDir() {
        if (FileUtils.createOrExistsDir(syncDir)) {
            for (SyncPageEntity pageEntity : syncPageList) {
                if (!(pageEntity.getIsDelete() == 1 || pageEntity.getIsDirty() == 2)) {
                    String pictureUrl = syncDir + pageEntity.getPageId() + ".jpg";
                    FileUtils.copy(pageEntity.getPicUrl(), pictureUrl, (srcFile, destFile) -> true);

                }
            }
        }
    }

    /**
     * Same staging for PDFs, writing <pdfId>.pdf from the stored pdfPath.
     */
    private void copyPdfToSyncDir() {
        if (FileUtils.createOrExistsDir(syncDir)) {
            for (SyncPdfEntity pdfEntity : syncPdfList) {
                if (!(pdfEntity.getIsDelete() == 1 || pdfEntity.getIsDirty() == 2)) {
                    String pdfUrl = syncDir + pdfEntity.getPdfId() + ".pdf";
                    FileUtils.copy(pdfEntity.getPdfPath(), pdfUrl, (srcFile, destFile) -> true);

                }
            }
        }
    }

    /**
     * Estimates the extra cloud space the pass needs and returns true when it exceeds the stored
     * limit minus usage. New pages and PDFs add their staged file length. Deleted pages and PDFs
     * subtract the sizes the server reports. Changed pages add the local size minus the server
     * size. Example: a new page of 500, a deleted page the server sizes at 200, and an update from
     * 250 to 300 give 500 - 200 + 50 = 350.
     */
    private boolean checkCloudIsEnough(Realm mRealm) {
        float needSize = 0F;
        // Only rows whose file will be uploaded (isDirty 1) and which did not exist remotely
        // before (isNewAdd 1).
        RealmResults<SyncPageEntity> pageEntityRealm = mRealm.where(SyncPageEntity.class).equalTo("isDirty", 1).equalTo("isNewAdd", 1).findAll();
        if (pageEntityRealm.size() > 0) {
            for (SyncPageEntity pageEntity : pageEntityRealm) {
                String pictureUrl = syncDir + pageEntity.getPageId() + ".jpg";
                if (FileUtils.isFileExists(pictureUrl)) {
                    needSize += FileUtils.getFileLength(pictureUrl);
                }
            }
        }
        RealmResults<SyncPdfEntity> pdfEntityRealm = mRealm.where(SyncPdfEntity.class).equalTo("isDirty", 1).equalTo("isNewAdd", 1).findAll();
        if (pdfEntityRealm.size() > 0) {
            for (SyncPdfEntity pdfEntity : pdfEntityRealm) {
                String pdfUrl = syncDir + pdfEntity.getPdfId() + ".pdf";
                if (FileUtils.isFileExists(pdfUrl)) {
                    needSize += FileUtils.getFileLength(pdfUrl);
                }
            }
        }
        // Deleted rows are sent to the server with the locally stored size. The subtraction uses
        // the size the server returns for each key.
        RealmResults<SyncPageEntity> deletePages = mRealm.where(SyncPageEntity.class).equalTo("isDirty", 1).equalTo("isDelete", 1).findAll();
        if (deletePages.size() > 0) {
            FileSizeModel.BodyBean bodyBean = new FileSizeModel.BodyBean();
            List<FileSizeModel.BodyBean.KeyListBean> keyListBeanList = new ArrayList<>();
            for (SyncPageEntity pageEntity : deletePages) {
                FileSizeModel.BodyBean.KeyListBean keyListBean = new FileSizeModel.BodyBean.KeyListBean();
                keyListBean.setFileSize(pageEntity.getFileSize() + "");
                keyListBean.setOssKey(pageEntity.getPageId());
                keyListBeanList.add(keyListBean);
            }
            bodyBean.setKeyList(keyListBeanList);
            FileSizeModel.BodyBean deletePageFileSize = getFileSize(bodyBean);
            // A failed size request (null) frees nothing here instead of ending the worker thread.
            for (FileSizeModel.BodyBean.KeyListBean fileSizeBackBodyBean : deletePageFileSize == null ? new ArrayList<FileSizeModel.BodyBean.KeyListBean>() : deletePageFileSize.getKeyList()) {
                needSize -= Float.parseFloat(fileSizeBackBodyBean.getFileSize());
            }
        }
        RealmResults<SyncPdfEntity> deletePdfs = mRealm.where(SyncPdfEntity.class).equalTo("isDirty", 1).equalTo("isDelete", 1).findAll();
        if (deletePdfs.size() > 0) {
            FileSizeModel.BodyBean bodyBean = new FileSizeModel.BodyBean();
            List<FileSizeModel.BodyBean.KeyListBean> keyListBeanList = new ArrayList<>();
            for (SyncPdfEntity pdfEntity : deletePdfs) {
                FileSizeModel.BodyBean.KeyListBean keyListBean = new FileSizeModel.BodyBean.KeyListBean();
                String pdfUrl = syncDir + pdfEntity.getPdfId() + ".pdf";
                // Uses the staged file's length as the size sent for a deleted PDF, unlike pages,
                // which use the stored fileSize.
                keyListBean.setFileSize(FileUtils.getFileLength(pdfUrl) + "");
                keyListBean.setOssKey(pdfEntity.getPdfId());
                keyListBeanList.add(keyListBean);
            }
            bodyBean.setKeyList(keyListBeanList);
            FileSizeModel.BodyBean deletePageFileSize = getFilePdfSize(bodyBean);
            // A failed size request (null) frees nothing here instead of ending the worker thread.
            for (FileSizeModel.BodyBean.KeyListBean fileSizeBackBodyBean : deletePageFileSize == null ? new ArrayList<FileSizeModel.BodyBean.KeyListBean>() : deletePageFileSize.getKeyList()) {
                needSize -= Float.parseFloat(fileSizeBackBodyBean.getFileSize());
            }
        }
        // Replaced images: the row is dirty with a file, not new and not deleted, so the server
        // already holds an older copy.
        RealmResults<SyncPageEntity> updatePages = mRealm.where(SyncPageEntity.class).equalTo("isDirty", 1).notEqualTo("isNewAdd", 1).equalTo("isDelete", 0).findAll();
        if (updatePages.size() > 0) {
            FileSizeModel.BodyBean bodyBeanFront = new FileSizeModel.BodyBean();
            List<FileSizeModel.BodyBean.KeyListBean> keyListBeanListFront = new ArrayList<>();
            for (SyncPageEntity pageEntity : updatePages) {
                FileSizeModel.BodyBean.KeyListBean keyListBeanFront = new FileSizeModel.BodyBean.KeyListBean();
                keyListBeanFront.setFileSize(pageEntity.getFileSize() + "");
                keyListBeanFront.setOssKey(pageEntity.getPageId());
                keyListBeanListFront.add(keyListBeanFront);
            }
            bodyBeanFront.setKeyList(keyListBeanListFront);
            FileSizeModel.BodyBean deletePageFileSize = getFileSize(bodyBeanFront);
            // Each server entry is matched to the request entry with the same ossKey. A positive
            // difference means the file grew.
            for (FileSizeModel.BodyBean.KeyListBean fileSizeFront : deletePageFileSize == null ? new ArrayList<FileSizeModel.BodyBean.KeyListBean>() : deletePageFileSize.getKeyList()) {
                for (FileSizeModel.BodyBean.KeyListBean fileSizeLast : keyListBeanListFront) {
                    if (fileSizeLast.getOssKey().equals(fileSizeFront.getOssKey())) {
                        needSize += Float.parseFloat(fileSizeLast.getFileSize()) - Float.parseFloat(fileSizeFront.getFileSize());
                    }
                }
            }
        }
        return needSize > userPreferences.getUsagesLimit() - userPreferences.getUsages();
    }

    /**
     * Processes every row in the download queue in up to three persisted steps: check that the
     * object exists, download it, then make the thumbnail. Each flag is committed on its own, so a
     * stopped pass resumes where it left off. A row is deleted when both steps are done, or when
     * the object is missing, in which case its id is returned.
     */
    private HashSet<String> downloadAndProcessFile(Realm realm) {
        RealmResults<DownloadEntity> needDownload = realm.where(DownloadEntity.class).findAll();
        HashSet<String> defeatIds = new HashSet<>();
        for (DownloadEntity downloadFile : needDownload) {
            // When no OSS client is available, or the existence check throws, the row is kept and
            // retried next pass, and isAllDownloadAndMakeSmallImg then returns false.
            OSS oss = OSSInstance.Companion.getInstance().oss();
            if (oss == null) continue;
            try {
                // Object key <userId>/Books/<fileId>_<uuid>.jpg; the uuid in the key lets each
                // image version have its own object.
                if (!oss.doesObjectExist("example-bucket", userPreferences.getUserId() + "/Books/" + downloadFile.getFileId() + "_" + downloadFile.getUuid() + ".jpg")) {
                    defeatIds.add(downloadFile.getFileId());
                    realm.beginTransaction();
                    downloadFile.deleteFromRealm();
                    realm.commitTransaction();
                    continue;
                }
            } catch (ClientException e) {
                continue;
            } catch (ServiceException e) {
                continue;
            }

            //先下载 下载失败需要记录
            //1下载
            if (!downloadFile.isHasDownloadImage() && downloadFile(true, downloadFile.getFileId(), downloadFile.getUuid())) {
                realm.beginTransaction();
                downloadFile.setHasDownloadImage(true);
                realm.commitTransaction();
            }
            if (needStop) {
                return defeatIds;
            }
            //2生成小图
            if (!downloadFile.isHasMakeSmallImage() && downloadFile.isHasDownloadImage() && makeSmallImg(downloadFile.getFileId())) {
                realm.beginTransaction();
                downloadFile.setHasMakeSmallImage(true);
                realm.commitTransaction();
            }
            if (needStop) {
                return defeatIds;
            }

            // A row leaves the queue only when both steps are done, so the queue tables are empty
            // exactly when every download has finished.
            if (downloadFile.isHasDownloadImage() && downloadFile.isHasMakeSmallImage()) {
                realm.beginTransaction();
                downloadFile.deleteFromRealm();
                realm.commitTransaction();
            }
            if (needStop) {
                break;
            }
        }
        return defeatIds;
    }

    /**
     * Same flow as downloadAndProcessFile for PDFs under <userId>/PDF/<pdfId>.pdf, with a single
     * download step and no uuid in the key.
     */
    private HashSet<String> downloadPdfFile(Realm realm) {
        RealmResults<PdfDownloadEntity> needDownload = realm.where(PdfDownloadEntity.class).findAll();
        HashSet<String> defeatIds = new HashSet<>();
        for (PdfDownloadEntity downloadFile : needDownload) {
            OSS oss = OSSInstance.Companion.getInstance().oss();
            if (oss == null) continue;
            try {
                if (!oss.doesObjectExist("example-bucket", userPreferences.getUserId() + "/PDF/" + downloadFile.getPdfID() + ".pdf")) {
                    defeatIds.add(downloadFile.getPdfID());
                    realm.beginTransaction();
                    downloadFile.deleteFromRealm();
                    realm.commitTransaction();
                    continue;
                }
            } catch (ClientException e) {
                continue;
            } catch (ServiceException e) {
                continue;
            }

            //先下载 下载失败需要记录
            //1下载
            if (!downloadFile.isHasDownloadPdf() && downloadFile(false, downloadFile.getPdfID(), "")) {
                realm.beginTransaction();
                downloadFile.setHasDownloadPdf(true);
                realm.commitTransaction();
            }
            if (needStop) {
                return defeatIds;
            }

            if (downloadFile.isHasDownloadPdf()) {
                realm.beginTransaction();
                downloadFile.deleteFromRealm();
                realm.commitTransaction();
            }
            if (needStop) {
                break;
            }
        }
        return defeatIds;
    }

    /**
     * Streams an OSS object to local storage in 2048-byte chunks. Images use key
     * <userId>/Books/<id>_<uuid>.jpg and are saved as dirPath/<id>.jpg. PDFs use key
     * <userId>/PDF/<id>.pdf and are saved as dirPdfPath/<id>.pdf. The local name has no uuid, so a
     * new version overwrites the old file. Any exception returns false and the caller keeps the
     * queue row.
     */
    private boolean downloadFile(boolean isImg, String todoFileId, String todoFileUUID) {
        String newCoverPath;
        String url;
        String savePath = isImg ? dirPath : dirPdfPath;
        String endStr = isImg ? ".jpg" : ".pdf";
        if (FileUtils.createOrExistsDir(savePath)) {
            OSS oss = OSSInstance.Companion.getInstance().oss();
            if (oss == null) return false;
            url = isImg ? userPreferences.getUserId() + "/Books/" + todoFileId + "_" + todoFileUUID + endStr : userPreferences.getUserId() + "/PDF/" + todoFileId + endStr;
            GetObjectRequest get = new GetObjectRequest("example-bucket", url);
            try {
                GetObjectResult getResult = oss.getObject(get);
                InputStream inputStream = getResult.getObjectContent();
                byte[] buffer = new byte[2048];

                // Written under the same name createOrUpdateRealmPage stores as picUrl, so the
                // merged page finds its file.
                newCoverPath = isImg ? dirPath + todoFileId + endStr : dirPdfPath + todoFileId + endStr;
                FileOutputStream output = new FileOutputStream(newCoverPath);
                while (true) {
                    int readbytes = inputStream.read(buffer);
                    if (readbytes == -1) {
                        break;
                    }
                    output.write(buffer, 0, readbytes);
                    output.flush();
                }
                output.close();
                inputStream.close();
                CZURLogUtilsKt.logI(isImg ? "download success" : "download pdf success");
                getResult.getMetadata();
                return true;
            } catch (ClientException e) {
                CZURLogUtilsKt.logE("download defeat" + e.toString());
                e.printStackTrace();
                return false;
            } catch (ServiceException e) {
                CZURLogUtilsKt.logE("download defeat" + e.toString());
                Log.e("RequestId", e.getRequestId());
                Log.e("ErrorCode", e.getErrorCode());
                Log.e("HostId", e.getHostId());
                Log.e("RawMessage", e.getRawMessage());
                return false;
            } catch (IOException e) {
                CZURLogUtilsKt.logE("download defeat" + e.toString());

                e.printStackTrace();
                return false;
            } catch (Exception e) {
                CZURLogUtilsKt.logE("unknown exception" + e.toString());
                return false;
            }
        }
        return false;
    }

    /**
     * Scales the downloaded <id>.jpg to 300 by 300 pixels and saves it as <id>small.jpg, the path
     * createOrUpdateRealmPage stores as smallPicUrl. It returns false when the folder cannot be
     * created or the save fails.
     */
    private boolean makeSmallImg(String todoFileId) {
        boolean flag = false;
        if (FileUtils.createOrExistsDir(dirPath)) {
            String realPath = dirPath + todoFileId + ".jpg";
            String smallPath = dirPath + todoFileId + "small.jpg";
            Bitmap bitmap = ImageUtils.compressByScale(ImageUtils.getBitmap(realPath), 300, 300, true);
            flag = ImageUtils.save(bitmap, smallPath, Bitmap.CompressFormat.JPEG, true);
        }
        return flag;
    }

    /**
     * True when the page download queue is empty, meaning every queued image was downloaded and
     * thumbnailed or dropped as missing.
     */
    private boolean isAllDownloadAndMakeSmallImg(Realm realm) {
        RealmResults<DownloadEntity> downloadEntityRealm = realm.where(DownloadEntity.class).findAll();
        return !Validator.isNotEmpty(downloadEntityRealm);
    }

    /**
     * True when the PDF download queue is empty.
     */
    private boolean isAllPdfDownload(Realm realm) {
        RealmResults<PdfDownloadEntity> downloadEntityRealm = realm.where(PdfDownloadEntity.class).findAll();
        return !Validator.isNotEmpty(downloadEntityRealm);
    }

    /**
     * Applies remote deletions to the detached snapshot pages, so the posted JSON agrees with the
     * server. A page whose book is deleted remotely is sent as deleted, and a page whose tag is
     * deleted remotely is sent with empty tag fields. Example: a snapshot page in book b1, with b1
     * deleted remotely, is posted with isDelete true.
     */
    private void checkAndUpdateSyncData(List<SyncEntity.CzurBooksNotesBean> bookEntities, List<SyncEntity.CzurBooksPageTagsBean> tagEntities, Realm mRealm) {
        mRealm.beginTransaction();
        for (SyncPageEntity pageEntity : syncPageList) {
            boolean pageBookDel = false;
            // Does not stop at the first match: any remote entry for the page's book that is
            // marked deleted sets the flag.
            for (SyncEntity.CzurBooksNotesBean bookEntity : bookEntities) {
                if (bookEntity.getId().equals(pageEntity.getBookId()) && bookEntity.getIsDelete()) {
                    pageBookDel = true;
                }
            }
            if (pageEntity.getIsDelete() == 0 && pageBookDel) {
                pageEntity.setIsDelete(1);
            }
            for (SyncEntity.CzurBooksPageTagsBean tagEntity : tagEntities) {
                if (tagEntity.getTagId().equals(pageEntity.getTagId()) && tagEntity.isDelete()) {
                    pageEntity.setTagName("");
                    pageEntity.setTagId("");
                    break;
                }
            }
        }
        mRealm.commitTransaction();
    }

    /**
     * Renames local PDFs whose name is already used by a different, non-deleted remote PDF. The
     * lookup at the loop start finds the local PDF itself, so the number is always raised at least
     * once. It keeps rising until neither a local non-deleted PDF nor a remote one has the name
     * plus the formatted number. The new name goes into syncPdfList for the server, and into
     * pdfIds and pdfNames for mergePdf to apply locally.
     */
    private void checkSyncPdf(List<SyncEntity.CzurBooksPdfsBean> pdfEntities, Realm mRealm) {
        mRealm.beginTransaction();
        // Reset on every call, so mergePdf applies only the renames found in this pass.
        pdfIds = new ArrayList<>();
        pdfNames = new ArrayList<>();
        RealmResults<BookPdfEntity> pdfEntityRealm = mRealm.where(BookPdfEntity.class).equalTo("isDelete", 0).findAll();
        if (pdfEntityRealm != null) {
            for (BookPdfEntity pdfEntity : pdfEntityRealm) {
                String pdfName = pdfEntity.getPdfName();
                for (SyncEntity.CzurBooksPdfsBean syncPdf : pdfEntities) {
                    if (pdfName.equals(syncPdf.getFileName()) && !syncPdf.getIsDelete() && !syncPdf.getId().equals(pdfEntity.getPdfId())) {
                        BookPdfEntity pdfRealm = mRealm.where(BookPdfEntity.class).equalTo("pdfName", pdfName).equalTo("isDelete", 0).findFirst();
                        String repeatNum = "";
                        int num = 0;
                        // The suffix comes from the repeat_name_format resource with the number as
                        // its argument; the name is free only when both the local table and the
                        // remote list lack it.
                        while (Validator.isNotEmpty(pdfRealm) || checkSameNameInSyncPdf(pdfEntities, pdfName + repeatNum)) {
                            num++;
                            repeatNum = String.format(getString(R.string.repeat_name_format), num + "");
                            pdfRealm = mRealm.where(BookPdfEntity.class).equalTo("pdfName", pdfName + repeatNum).equalTo("isDelete", 0).findFirst();
                        }
                        pdfIds.add(pdfEntity.getPdfId());
                        pdfNames.add(pdfName + repeatNum);
                        // Only the non-deleted snapshot entry for this PDF is renamed, so the
                        // server receives the new name in this same post.
                        for (SyncPdfEntity syncPdfEntity : syncPdfList) {
                            if (syncPdfEntity.getIsDelete() == 0 && syncPdfEntity.getPdfId().equals(pdfEntity.getPdfId())) {
                                syncPdfEntity.setPdfName(pdfName + repeatNum);
                            }
                        }
                    }
                }
            }
        }
        mRealm.commitTransaction();
    }

    /**
     * True when any non-deleted remote PDF has exactly this file name.
     */
    private boolean checkSameNameInSyncPdf(List<SyncEntity.CzurBooksPdfsBean> pdfEntities, String pdfName) {
        for (SyncEntity.CzurBooksPdfsBean syncPdf : pdfEntities) {
            if (syncPdf.getFileName().equals(pdfName) && !syncPdf.getIsDelete()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks every snapshot page, then every snapshot PDF, whose upload flag is still false.
     * Deleted rows and rows with isDirty 2 have no staged file and are only flagged. Other rows
     * are uploaded, and only a successful upload flags the row and removes its staged copy. Failed
     * rows stay unflagged and are retried next pass, since the snapshot tables persist until the
     * post succeeds.
     */
    private void checkIsUploadedAndDeleteFilesInSyncDir(Realm mRealm) {
        RealmResults<SyncPageEntity> pageEntities = mRealm.where(SyncPageEntity.class).findAll();
        for (SyncPageEntity syncPage : pageEntities) {
            if (!syncPage.isHasUploadImage()) {
                if (!(syncPage.getIsDelete() == 1 || syncPage.getIsDirty() == 2)) {
                    if (uploadFiles(true, syncPage.getPageId(), syncPage.getUuid())) {
                        setUploadFlagAndDeleteFile(syncPage, true, mRealm);
                    }
                } else {
                    setUploadFlagAndDeleteFile(syncPage, false, mRealm);
                }
            }
            if (needStop) {
                return;
            }
        }
        RealmResults<SyncPdfEntity> pdfEntities = mRealm.where(SyncPdfEntity.class).findAll();
        for (SyncPdfEntity syncPdf : pdfEntities) {
            if (!syncPdf.isHasUploadPdf()) {
                if (!(syncPdf.getIsDelete() == 1 || syncPdf.getIsDirty() == 2)) {
                    if (uploadFiles(false, syncPdf.getPdfId(), "")) {
                        setPdfUploadFlagAndDeleteFile(syncPdf, true, mRealm);
                    }
                } else {
                    setPdfUploadFlagAndDeleteFile(syncPdf, false, mRealm);
                }
            }
            if (needStop) {
                return;
            }
        }
    }

    /**
     * The flag is set in every case; the staged file is deleted only after a real upload, because
     * other rows never had one.
     */
    private void setUploadFlagAndDeleteFile(SyncPageEntity syncPage, boolean isUpload, Realm mRealm) {
        mRealm.beginTransaction();
        syncPage.setHasUploadImage(true);
        mRealm.commitTransaction();
        if (isUpload) {
            FileUtils.delete(syncDir + syncPage.getPageId() + ".jpg");
        }
    }

    /**
     * Same as setUploadFlagAndDeleteFile for a PDF row and its staged <pdfId>.pdf copy.
     */
    private void setPdfUploadFlagAndDeleteFile(SyncPdfEntity syncPdf, boolean isUpload, Realm mRealm) {
        mRealm.beginTransaction();
        syncPdf.setHasUploadPdf(true);
        mRealm.commitTransaction();
        if (isUpload) {
            FileUtils.delete(syncDir + syncPdf.getPdfId() + ".pdf");
        }
    }

    /**
     * Uploads a staged file to the same key that downloadFile reads. Example: page p1 with uuid u2
     * is read from syncDir/p1.jpg and uploaded as <userId>/Books/p1_u2.jpg. It returns false when
     * no OSS client is available or the put throws; other exception types are not caught here.
     */
    private boolean uploadFiles(boolean isPage, String fileId, String fileUUID) {
        boolean isSuccess = false;
        String localPath = isPage ? syncDir + fileId + ".jpg" : syncDir + fileId + ".pdf";
        String url = isPage ? userPreferences.getUserId() + "/Books/" + fileId + "_" + fileUUID + ".jpg" : userPreferences.getUserId() + "/PDF/" + fileId + ".pdf";
        OSS oss = OSSInstance.Companion.getInstance().oss();
        if (oss == null) return false;
        PutObjectRequest put = new PutObjectRequest("example-bucket", url, localPath);

        try {
            oss.putObject(put);
            isSuccess = true;
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            Log.e("RequestId", e.getRequestId());
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        }


        return isSuccess;
    }

    /**
     * Does not stop at the first unflagged row; an empty table counts as fully uploaded.
     */
    private boolean isAllPagesUpload(Realm realm) {
        boolean isReady = true;
        RealmResults<SyncPageEntity> pageEntities = realm.where(SyncPageEntity.class).findAll();
        for (SyncPageEntity syncPage : pageEntities) {
            if (!syncPage.isHasUploadImage()) {
                isReady = false;
            }
        }
        return isReady;
    }

    /**
     * True when every snapshot PDF is flagged, including when the table is empty.
     */
    private boolean isAllPdfsUpload(Realm realm) {
        boolean isReady = true;
        RealmResults<SyncPdfEntity> pdfEntities = realm.where(SyncPdfEntity.class).findAll();
        for (SyncPdfEntity syncPdf : pdfEntities) {
            if (!syncPdf.isHasUploadPdf()) {
                isReady = false;
            }
        }
        return isReady;
    }


    /**
     * Posts the serialised snapshot with the session headers over the shared OkHttp client,
     * synchronously on the worker thread. It returns true only when the HTTP status is successful
     * and the body's code is 1000. Any exception, including an unparsable body, returns false.
     */
    private boolean syncDataToServer(SyncEntity transFormRealmListToSyncList) {
        boolean isSuccess = false;
        Gson gson = new Gson();
        String json = gson.toJson(transFormRealmListToSyncList);
        try {
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .header("udid", userPreferences.getIMEI())
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", userPreferences.getToken())
                    .header("U-ID", userPreferences.getUserId())
                    .header("Content-Type", "application/json")
                    .url("https://api.example/api/v3/books/synchronous")
                    .post(body)
                    .build();
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String Body = response.body().string();
            BaseModel baseModel = new Gson().fromJson(Body, BaseModel.class);
            if (response.isSuccessful()) {
                if (baseModel.getCode() == 1000) {
                    isSuccess = true;
                    CZURLogUtilsKt.logI("syncDataToServer.上传数据库至服务器 成功");

                } else {
                    CZURLogUtilsKt.logE("syncDataToServer.上传数据库至服务器 失败");
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("syncDataToServer.e=" + e.toString());

        }
        return isSuccess;
    }

    /**
     * Maps the snapshot rows to the server's bean types. Integer flags become booleans (1 is
     * true), each bean gets the current user id, and pages and PDFs get the bucket name. syncTime
     * becomes the synchronous field, so every entry carries this pass's server time.
     */
    private SyncEntity transFormRealmListToSyncList(List<SyncBookEntity> syncBookList, List<SyncPageEntity> syncPageList, List<SyncTagEntity> syncTagList, List<SyncPdfEntity> syncPdfList) {
        SyncEntity transformData = new SyncEntity();
        List<SyncEntity.CzurBooksNotesBean> bookList = new ArrayList<>();
        List<SyncEntity.CzurBooksPagesBean> pageList = new ArrayList<>();
        List<SyncEntity.CzurBooksPageTagsBean> tagList = new ArrayList<>();
        List<SyncEntity.CzurBooksPdfsBean> pdfList = new ArrayList<>();
        for (SyncBookEntity syncBookEntity : syncBookList) {
            SyncEntity.CzurBooksNotesBean bookEntity = new SyncEntity.CzurBooksNotesBean();
            bookEntity.setId(syncBookEntity.getBookId());
            bookEntity.setUserId(userPreferences.getUserId());
            bookEntity.setName(syncBookEntity.getBookName());
            bookEntity.setIsDelete(syncBookEntity.getIsDelete() == 1);
            bookEntity.setCreateOn(syncBookEntity.getCreateTime());
            bookEntity.setUpdateOn(syncBookEntity.getUpdateTime());
            bookEntity.setSynchronousOn(syncBookEntity.getSyncTime());
            bookList.add(bookEntity);
        }
        for (SyncPageEntity syncPageEntity : syncPageList) {
            SyncEntity.CzurBooksPagesBean pageEntity = new SyncEntity.CzurBooksPagesBean();
            pageEntity.setId(syncPageEntity.getPageId());
            pageEntity.setNoteName(syncPageEntity.getNoteName());
            pageEntity.setUserId(userPreferences.getUserId());
            pageEntity.setTagId(syncPageEntity.getTagId());
            pageEntity.setTagName(syncPageEntity.getTagName());
            pageEntity.setNoteId(syncPageEntity.getBookId());
            pageEntity.setUuid(syncPageEntity.getUuid());
            pageEntity.setOssBucket("example-bucket");
            pageEntity.setIsStar(syncPageEntity.getIsStar() == 1);
            pageEntity.setIsDelete(syncPageEntity.getIsDelete() == 1);
            pageEntity.setOcrContent(syncPageEntity.getOcrContent());
            pageEntity.setCreateOn(syncPageEntity.getCreateTime());
            pageEntity.setUpdateOn(syncPageEntity.getUpdateTime());
            pageEntity.setSynchronousOn(syncPageEntity.getSyncTime());
            pageEntity.setPageNum(syncPageEntity.getPageNum());
            pageEntity.setFileSize(syncPageEntity.getFileSize());
            pageList.add(pageEntity);
        }
        for (SyncTagEntity syncTagEntity : syncTagList) {
            SyncEntity.CzurBooksPageTagsBean tagEntity = new SyncEntity.CzurBooksPageTagsBean();
            tagEntity.setTagId(syncTagEntity.getTagId());
            tagEntity.setTagName(syncTagEntity.getTagName());
            tagEntity.setUserId(userPreferences.getUserId());
            tagEntity.setCreateTime(syncTagEntity.getCreateTime());
            tagEntity.setUpdateTime(syncTagEntity.getUpdateTime());
            tagEntity.setDelete(syncTagEntity.getIsDelete() == 1);
            tagEntity.setSynchronousTime(syncTagEntity.getSyncTime());
            tagList.add(tagEntity);
        }
        for (SyncPdfEntity syncPdf : syncPdfList) {
            SyncEntity.CzurBooksPdfsBean pdfsBean = new SyncEntity.CzurBooksPdfsBean();
            pdfsBean.setId(syncPdf.getPdfId());
            pdfsBean.setFileName(syncPdf.getPdfName());
            pdfsBean.setUserId(userPreferences.getUserId());
            pdfsBean.setOssKey(userPreferences.getUserId() + File.separator + syncPdf.getPdfId() + ".pdf");
            pdfsBean.setOssBucket("example-bucket");
            pdfsBean.setIsDelete(syncPdf.getIsDelete() == 1);
            pdfsBean.setCreateOn(syncPdf.getCreateTime());
            pdfsBean.setUpdateOn(syncPdf.getUpdateTime());
            pdfsBean.setSynchronousOn(syncPdf.getSyncTime());
            pdfsBean.setFileSize(syncPdf.getPdfSize());
            pdfList.add(pdfsBean);
        }
        transformData.setCzurBooksNotes(bookList);
        transformData.setCzurBooksPages(pageList);
        transformData.setCzurBooksPageTags(tagList);
        transformData.setCzurBooksPdfs(pdfList);
        return transformData;
    }

    /**
     * Trims the remote lists in place so the merge skips entries the local side overrides. Remote
     * pages and PDFs with a local snapshot row, or whose file was missing from the bucket, are
     * dropped. Remote books with a snapshot row are dropped, along with remote pages of books
     * deleted locally. Remote tags with a snapshot row are dropped, and remote pages using a
     * locally deleted tag lose that tag. Example: p1 edited both remotely and locally keeps the
     * local version.
     */
    private void checkMergeData(List<SyncEntity.CzurBooksNotesBean> bookEntities, List<SyncEntity.CzurBooksPagesBean> pageEntities, List<SyncEntity.CzurBooksPageTagsBean> tagEntities, List<SyncEntity.CzurBooksPdfsBean> pdfEntities, HashSet<String> defeatPageIds, HashSet<String> defeatPdfIds, Realm realm) {
        List<SyncEntity.CzurBooksPagesBean> delPages = new ArrayList<>();
        for (SyncEntity.CzurBooksPagesBean syncPageCloud : pageEntities) {
            SyncPageEntity syncPageRealm = realm.where(SyncPageEntity.class).equalTo("pageId", syncPageCloud.getId()).findFirst();
            if (Validator.isNotEmpty(syncPageRealm) || defeatPageIds.contains(syncPageCloud.getId())) {
                delPages.add(syncPageCloud);
            }
        }
        pageEntities.removeAll(delPages);
        List<SyncEntity.CzurBooksPdfsBean> delPdfs = new ArrayList<>();
        for (SyncEntity.CzurBooksPdfsBean syncPdfCloud : pdfEntities) {
            SyncPdfEntity syncPageRealm = realm.where(SyncPdfEntity.class).equalTo("pdfId", syncPdfCloud.getId()).findFirst();
            if (Validator.isNotEmpty(syncPageRealm) || defeatPdfIds.contains(syncPdfCloud.getId())) {
                delPdfs.add(syncPdfCloud);
            }
        }
        pdfEntities.removeAll(delPdfs);
        // Runs after the page pass, so only pages still in the list can be dropped for belonging
        // to a locally deleted book; they are removed by the second removeAll.
        List<SyncEntity.CzurBooksNotesBean> delBooks = new ArrayList<>();
        List<SyncEntity.CzurBooksPdfsBean> updatePdfs = new ArrayList<>();
        for (SyncEntity.CzurBooksNotesBean syncBookCloud : bookEntities) {
            SyncBookEntity syncBookRealm = realm.where(SyncBookEntity.class).equalTo("bookId", syncBookCloud.getId()).findFirst();
            if (Validator.isNotEmpty(syncBookRealm)) {
                delBooks.add(syncBookCloud);
                if (syncBookRealm.getIsDelete() == 1) {
                    for (SyncEntity.CzurBooksPagesBean syncPageCloud : pageEntities) {
                        if (syncPageCloud.getNoteId().equals(syncBookRealm.getBookId())) {
                            delPages.add(syncPageCloud);
                        }
                    }
                }
            }
        }
        bookEntities.removeAll(delBooks);
        pageEntities.removeAll(delPages);

        List<SyncEntity.CzurBooksPageTagsBean> delTags = new ArrayList<>();
        for (SyncEntity.CzurBooksPageTagsBean syncTagCloud : tagEntities) {
            SyncTagEntity syncTagRealm = realm.where(SyncTagEntity.class).equalTo("tagId", syncTagCloud.getTagId()).findFirst();
            if (Validator.isNotEmpty(syncTagRealm)) {
                delTags.add(syncTagCloud);
                if (syncTagRealm.getIsDelete() == 1) {
                    for (SyncEntity.CzurBooksPagesBean syncPageCloud : pageEntities) {
                        if (syncPageCloud.getTagId().equals(syncTagRealm.getTagId())) {
                            realm.beginTransaction();
                            syncPageCloud.setTagId("");
                            syncPageCloud.setTagName("");
                            realm.commitTransaction();
                        }
                    }
                }
            }
        }
        tagEntities.removeAll(delTags);
    }

    /**
     * An existing local book is overwritten only when it has no unsent edits (isDirty 0). A remote
     * deletion also marks all of its pages deleted with isDirty 0, so the deletion is not sent
     * back. Unknown books are created with the remote id as primary key and isDirty 0. Only an
     * applied deletion returns true.
     */
    private boolean mergeBook(List<SyncEntity.CzurBooksNotesBean> bookEntities, Realm realm) {
        boolean isNeedUpdate = false;
        if (Validator.isNotEmpty(bookEntities)) {
            for (SyncEntity.CzurBooksNotesBean bookEntity : bookEntities) {
                BookEntity bookRealm = realm.where(BookEntity.class).equalTo("bookId", bookEntity.getId()).findFirst();
                if (Validator.isNotEmpty(bookRealm)) {
                    if (bookRealm.getIsDirty() == 0) {
                        realm.beginTransaction();
                        bookRealm.setBookName(bookEntity.getName());
                        bookRealm.setIsDelete(bookEntity.getIsDelete() ? 1 : 0);
                        bookRealm.setUpdateTime(bookEntity.getUpdateOn());
                        realm.commitTransaction();
                        if (bookEntity.getIsDelete()) {
                            realm.beginTransaction();
                            RealmResults<PageEntity> pageEntities = realm.where(PageEntity.class).equalTo("bookId", bookEntity.getId()).findAll();
                            for (PageEntity page : pageEntities) {
                                page.setIsDirty(0);
                                page.setIsDelete(1);
                            }
                            realm.commitTransaction();
                            isNeedUpdate = true;
                        }
                    }
                } else {
                    realm.beginTransaction();
                    BookEntity bookEntityRealm = realm.createObject(BookEntity.class, bookEntity.getId());
                    bookEntityRealm.setBookName(bookEntity.getName());
                    bookEntityRealm.setIsDirty(0);
                    bookEntityRealm.setIsDelete(bookEntity.getIsDelete() ? 1 : 0);
                    bookEntityRealm.setUpdateTime(bookEntity.getUpdateOn());
                    bookEntityRealm.setCreateTime(bookEntity.getCreateOn());
                    realm.commitTransaction();
                }
            }
        }
        return isNeedUpdate;
    }

    /**
     * Clean local pages are overwritten from the remote bean and unknown pages are created with
     * the remote id as key. Pages with unsent edits keep their local state. Only an applied remote
     * deletion of an existing page returns true.
     */
    private boolean mergePages(List<SyncEntity.CzurBooksPagesBean> pageEntities, Realm realm) {
        boolean isNeedUpdate = false;
        if (Validator.isNotEmpty(pageEntities)) {
            for (SyncEntity.CzurBooksPagesBean pageEntity : pageEntities) {
                PageEntity pageRealm = realm.where(PageEntity.class).equalTo("pageId", pageEntity.getId()).findFirst();
                if (Validator.isNotEmpty(pageRealm)) {
                    if (pageRealm.getIsDirty() == 0) {
                        realm.beginTransaction();
                        createOrUpdateRealmPage(pageRealm, pageEntity);
                        if (pageEntity.getIsDelete()) {
                            isNeedUpdate = true;
                        }
                        realm.commitTransaction();
                    }
                } else {
                    realm.beginTransaction();
                    PageEntity pageEntityRealm = realm.createObject(PageEntity.class, pageEntity.getId());
                    createOrUpdateRealmPage(pageEntityRealm, pageEntity);
                    realm.commitTransaction();
                }
            }
        }
        return isNeedUpdate;
    }

    /**
     * Same merge rule for tags; a remote deletion also clears the tag id and name on every local
     * page that used it.
     */
    private boolean mergeTags(List<SyncEntity.CzurBooksPageTagsBean> tagEntities, Realm realm) {
        boolean isNeedUpdate = false;
        if (Validator.isNotEmpty(tagEntities)) {
            for (SyncEntity.CzurBooksPageTagsBean tagEntity : tagEntities) {
                TagEntity tagRealm = realm.where(TagEntity.class).equalTo("tagId", tagEntity.getTagId()).findFirst();
                if (Validator.isNotEmpty(tagRealm)) {
                    if (tagRealm.getIsDirty() == 0) {
                        realm.beginTransaction();
                        tagRealm.setTagName(tagEntity.getTagName());
                        tagRealm.setUpdateTime(tagEntity.getUpdateTime());
                        tagRealm.setIsDelete(tagEntity.isDelete() ? 1 : 0);
                        realm.commitTransaction();
                        if (tagEntity.isDelete()) {
                            realm.beginTransaction();
                            RealmResults<PageEntity> pageRealm = realm.where(PageEntity.class).equalTo("tagId", tagEntity.getTagId()).findAll();
                            for (PageEntity pageEntity : pageRealm) {
                                pageEntity.setTagName("");
                                pageEntity.setTagId("");
                            }
                            realm.commitTransaction();
                            isNeedUpdate = true;
                        }
                    }
                } else {
                    realm.beginTransaction();
                    TagEntity tagRealEntity = realm.createObject(TagEntity.class, tagEntity.getTagId());
                    tagRealEntity.setTagName(tagEntity.getTagName());
                    tagRealEntity.setIsDirty(0);
                    tagRealEntity.setIsDelete(tagEntity.isDelete() ? 1 : 0);
                    tagRealEntity.setUpdateTime(tagEntity.getUpdateTime());
                    tagRealEntity.setCreateTime(tagEntity.getCreateTime());
                    realm.commitTransaction();
                }
            }
        }
        return isNeedUpdate;
    }

    /**
     * Same merge rule for PDFs, then applies the renames that checkSyncPdf recorded. Running them
     * after the merge means a remote row cannot overwrite the new local name in this pass.
     */
    private boolean mergePdf(List<SyncEntity.CzurBooksPdfsBean> pdfEntities, Realm realm) {
        boolean isNeedUpdatePdfPage = false;
        if (Validator.isNotEmpty(pdfEntities)) {
            for (SyncEntity.CzurBooksPdfsBean pdfEntity : pdfEntities) {
                BookPdfEntity pdfRealm = realm.where(BookPdfEntity.class).equalTo("pdfId", pdfEntity.getId()).findFirst();
                if (Validator.isNotEmpty(pdfRealm)) {
                    if (pdfRealm.getIsDirty() == 0) {
                        realm.beginTransaction();
                        createOrUpdateRealmPdf(pdfRealm, pdfEntity);
                        if (pdfEntity.getIsDelete()) {
                            isNeedUpdatePdfPage = true;
                        }
                        realm.commitTransaction();
                    }
                } else {
                    realm.beginTransaction();
                    BookPdfEntity pdfEntityRealm = realm.createObject(BookPdfEntity.class, pdfEntity.getId());
                    createOrUpdateRealmPdf(pdfEntityRealm, pdfEntity);
                    realm.commitTransaction();
                }
            }
        }
        realm.beginTransaction();
        // pdfIds and pdfNames are parallel lists, so entry i renames the PDF with id pdfIds[i] to
        // pdfNames[i].
        for (int i = 0; i < pdfIds.size(); i++) {
            BookPdfEntity pdfRealm = realm.where(BookPdfEntity.class).equalTo("pdfId", pdfIds.get(i)).findFirst();
            pdfRealm.setPdfName(pdfNames.get(i));
        }
        realm.commitTransaction();
        return isNeedUpdatePdfPage;
    }

    /**
     * Converts starred, non-deleted pages into members of the tag named by the is_star resource
     * and clears their star flag. An existing non-deleted tag with that name is reused. Otherwise
     * a new tag with a random UUID and isDirty 1 is written, so it is sent next pass. Pages not
     * already marked 1 get isDirty 2, a metadata-only change without re-uploading the image, which
     * also makes hasUpdateFiles true.
     */
    private void transStarPageToTag(Realm mRealm) {
        mRealm.beginTransaction();
        RealmResults<PageEntity> starPageEntity = mRealm.where(PageEntity.class).equalTo("isStar", 1).equalTo("isDelete", 0).findAll();
        if (starPageEntity.size() > 0) {
            TagEntity starTagEntity = mRealm.where(TagEntity.class).equalTo("tagName", getString(R.string.is_star)).findFirst();
            if (starTagEntity != null && starTagEntity.getIsDelete() == 0) {
                for (PageEntity pageEntity : starPageEntity) {
                    pageEntity.setIsStar(0);
                    pageEntity.setTagId(starTagEntity.getTagId());
                    pageEntity.setTagName(starTagEntity.getTagName());
                    if (pageEntity.getIsDirty() != 1) {
                        pageEntity.setIsDirty(2);
                    }
                }
            } else {
                // Reached also when a deleted tag with the star name exists; the new random id
                // means copyToRealmOrUpdate adds a second tag instead of reviving the deleted one.
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String createTime = timeFormat.format(new Date(System.currentTimeMillis()));
                starTagEntity = new TagEntity();
                starTagEntity.setTagId(UUID.randomUUID().toString());
                starTagEntity.setTagName(getString(R.string.is_star));
                starTagEntity.setIsDirty(1);
                starTagEntity.setCreateTime(createTime);
                starTagEntity.setUpdateTime(createTime);
                mRealm.copyToRealmOrUpdate(starTagEntity);
                for (PageEntity pageEntity : starPageEntity) {
                    pageEntity.setIsStar(0);
                    pageEntity.setTagId(starTagEntity.getTagId());
                    pageEntity.setTagName(starTagEntity.getTagName());
                    if (pageEntity.getIsDirty() != 1) {
                        pageEntity.setIsDirty(2);
                    }
                }
            }
        }
        mRealm.commitTransaction();
    }

    /**
     * For each remote book that survived checkMergeData and is not deleted, copies the local
     * book's name onto the noteName of all its pages. mergeBook has already created or updated
     * that book, so the lookup finds it.
     */
    private void fillNoteName(List<SyncEntity.CzurBooksNotesBean> bookEntities, Realm realm) {
        realm.beginTransaction();
        for (SyncEntity.CzurBooksNotesBean bookEntity : bookEntities) {
            if (!bookEntity.getIsDelete()) {
                BookEntity bookRealm = realm.where(BookEntity.class).equalTo("bookId", bookEntity.getId()).findFirst();
                RealmResults<PageEntity> pageRealm = realm.where(PageEntity.class).equalTo("bookId", bookEntity.getId()).findAll();
                for (PageEntity pageEntity : pageRealm) {
                    pageEntity.setNoteName(bookRealm.getBookName());
                }
            }
        }
        realm.commitTransaction();
    }

    /**
     * Writes every field from the remote bean and forces isDirty 0 and isTemp 0, so the merged
     * page counts as synced and non-temporary. takePhotoTime is set to a fixed constant string.
     * The picture paths are derived from dirPath and the page id, matching the files downloadFile
     * and makeSmallImg write.
     */
    private void createOrUpdateRealmPage(PageEntity pageEntityRealm, SyncEntity.CzurBooksPagesBean pageEntity) {
        pageEntityRealm.setBookId(pageEntity.getNoteId());
        pageEntityRealm.setPageNum(pageEntity.getPageNum());
        pageEntityRealm.setNoteName(pageEntity.getNoteName());
        pageEntityRealm.setBucket(pageEntity.getOssBucket());
        pageEntityRealm.setUuid(pageEntity.getUuid());
        pageEntityRealm.setTagId(pageEntity.getTagId());
        pageEntityRealm.setTagName(pageEntity.getTagName());
        pageEntityRealm.setIsStar(pageEntity.getIsStar() ? 1 : 0);
        pageEntityRealm.setOcrContent(pageEntity.getOcrContent());
        pageEntityRealm.setIsDelete(pageEntity.getIsDelete() ? 1 : 0);
        pageEntityRealm.setIsDirty(0);
        pageEntityRealm.setCreateTime(pageEntity.getCreateOn());
        pageEntityRealm.setUpdateTime(pageEntity.getUpdateOn());
        pageEntityRealm.setIsTemp(0);
        pageEntityRealm.setFileSize(pageEntity.getFileSize());
        pageEntityRealm.setTakePhotoTime("1994-06-07 08:08:08");
        pageEntityRealm.setPicUrl(dirPath + pageEntity.getId() + ".jpg");
        pageEntityRealm.setSmallPicUrl(dirPath + pageEntity.getId() + "small.jpg");
    }

    /**
     * Copies the remote PDF fields, forces isDirty 0 and points pdfPath at dirPdfPath/<id>.pdf,
     * where downloadFile saves it.
     */
    private void createOrUpdateRealmPdf(BookPdfEntity pdfEntityRealm, SyncEntity.CzurBooksPdfsBean pdfEntity) {
        pdfEntityRealm.setPdfName(pdfEntity.getFileName());
        pdfEntityRealm.setPdfPath(dirPdfPath + pdfEntity.getId() + ".pdf");
        pdfEntityRealm.setIsDelete(pdfEntity.getIsDelete() ? 1 : 0);
        pdfEntityRealm.setIsDirty(0);
        pdfEntityRealm.setCreateTime(pdfEntity.getCreateOn());
        pdfEntityRealm.setUpdateTime(pdfEntity.getUpdateOn());
        pdfEntityRealm.setPdfSize(pdfEntity.getFileSize());
    }


    /**
     * Posts the page keys and locally known sizes and returns the body with the server-side size
     * per key. It returns null on an HTTP failure, a code other than 1000, or any exception;
     * checkCloudIsEnough treats null as an empty list.
     */
    private FileSizeModel.BodyBean getFileSize(FileSizeModel.BodyBean bodyBean) {
        Gson gson = new Gson();
        String json = gson.toJson(bodyBean);
        int code;
        FileSizeModel fileSizeBackModel;
        try {
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .header("udid", userPreferences.getIMEI())
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", userPreferences.getToken())
                    .header("U-ID", userPreferences.getUserId())
                    .header("Content-Type", "application/json")
                    .url("https://api.example/api/v3/books/getFileSize")
                    .post(body)
                    .build();
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String Body = response.body().string();
            fileSizeBackModel = new Gson().fromJson(Body, FileSizeModel.class);
            if (response.isSuccessful()) {
                code = fileSizeBackModel.getCode();
                if (code == 1000) {
                    return fileSizeBackModel.getBody();
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("getFileSize.e=" + e.toString());
        }
        return null;
    }

    /**
     * Same request and result rules as getFileSize, sent to the PDF size endpoint.
     */
    private FileSizeModel.BodyBean getFilePdfSize(FileSizeModel.BodyBean bodyBean) {
        Gson gson = new Gson();
        String json = gson.toJson(bodyBean);
        int code;
        FileSizeModel fileSizeBackModel;
        try {
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .header("udid", userPreferences.getIMEI())
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", userPreferences.getToken())
                    .header("U-ID", userPreferences.getUserId())
                    .header("Content-Type", "application/json")
                    .url("https://api.example/api/v3/books/getPdfSize")
                    .post(body)
                    .build();
            Response response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute();
            String Body = response.body().string();
            fileSizeBackModel = new Gson().fromJson(Body, FileSizeModel.class);
            if (response.isSuccessful()) {
                code = fileSizeBackModel.getCode();
                if (code == 1000) {
                    return fileSizeBackModel.getBody();
                }
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("getFilePdfSize.e=" + e.toString());
        }

        return null;
    }

    /**
     * Stores the server's usage and limit when the code is 1000. On another code or an exception
     * it calls syncStop, and the stored values stay as before.
     */
    private void getUserInfo() {
        try {
            MiaoHttpEntity<UserInfoModel> userInfo = httpManager.request().userInfo(userPreferences.getUserId(), UserInfoModel.class);
            if (userInfo.getCode() == 1000) {
                userPreferences.setUsages(userInfo.getBody().getUsages());
                userPreferences.setUsagesLimit(userInfo.getBody().getUsagesLimit());
            } else {
                syncStop(beginTime);
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("getUserInfo.e=" + e.toString());
            syncStop(beginTime);
            e.printStackTrace();
        }
    }

    /**
     * The sticky SYNC_IS_FINISH is kept for subscribers that register later, while
     * SYNC_ANIM_FINISH reaches only current subscribers. Both are posted after stopSync, which may
     * sleep.
     */
    private void syncFinish(long beginTime) {
        stopSync(beginTime);
        //发送结束消息,首先要将同步中的状态改变
        EventBus.getDefault().postSticky(new SyncFinishEvent(EventType.SYNC_IS_FINISH));
        EventBus.getDefault().post(new SyncFinishEvent(EventType.SYNC_ANIM_FINISH));
    }

    /**
     * Ends the pass like syncFinish but reports it as stopped through the sticky SYNC_IS_STOP
     * event.
     */
    private void syncStop(long beginTime) {
        stopSync(beginTime);
        EventBus.getDefault().postSticky(new NoticeServiceIsStopEvent(EventType.SYNC_IS_STOP));
    }

    /**
     * Tells the timer service to stop counting, pads the pass so it lasts at least two seconds
     * from beginTime, then stops this service. Example: beginTime 1000 and now 1500 sleeps 1500
     * ms, while a beginTime of 0 gives a large difference and no sleep.
     */
    private void stopSync(long beginTime) {
        EventBus.getDefault().post(new StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT));
        long afterFinish = System.currentTimeMillis();
        //如果计算出来时间差大于 2秒 直接结束,否则就睡小于两秒的时间
        long min = 2000;
        if (afterFinish - beginTime <= min) {
            try {
                Thread.sleep(min - (afterFinish - beginTime));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // stopSelf and the utility call both target this service; destroying it runs onDestroy,
        // which removes the notification and unregisters from EventBus.
        if (ServiceUtils.isServiceRunning(SyncService.class)) {
            CZURLogUtilsKt.logI("service  stopped  by self");
            stopSelf();
            ServiceUtils.stopService(SyncService.class);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Removes the foreground notification and unregisters from EventBus; the registration check
     * stops unregister from failing when the service was never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows a short toast for a string resource id; the overload below takes the text itself.
     */
    public void showMessage(int string) {
        ToastUtils.showShort(string);
    }

    public void showMessage(String string) {
        ToastUtils.showShort(string);
    }
}
