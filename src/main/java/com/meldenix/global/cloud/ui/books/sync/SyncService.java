/*
 * Runs a two-way sync of books and pages between the local Realm store, the server API and OSS
 * object storage, on a worker thread started for each start command. The worker walks a fixed
 * sequence: fetch server time, fetch server changes since the stored last sync time, queue page
 * downloads, copy dirty local rows into the sync tables, stage their images, download and shrink
 * images, upload images, post the local changes, then merge the server changes. Between steps it
 * polls needStop, which a STOP_SYNC event sets on the main thread. Each run ends in stopSync or
 * finishSync; both hold the run for at least two seconds, stop the service and post sticky state
 * events. Download and sync rows keep per-file progress flags, so a cut-off run is picked up by
 * the next one.
 */
package com.meldenix.global.cloud.ui.books.sync;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.meldenix.global.cloud.event.SyncStateEvent;
import com.meldenix.global.cloud.event.BooksPagesChangedEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.SyncStopEvent;
import com.meldenix.global.cloud.event.ResetTimeCountEvent;
import com.meldenix.global.cloud.event.StopSyncTimeEvent;
import com.meldenix.global.cloud.event.SyncFinishEvent;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.entity.realm.BookEntity;
import com.meldenix.global.cloud.entity.realm.DownloadEntity;
import com.meldenix.global.cloud.entity.realm.PageEntity;
import com.meldenix.global.cloud.entity.realm.SyncBookEntity;
import com.meldenix.global.cloud.entity.realm.SyncEntity;
import com.meldenix.global.cloud.entity.realm.SyncPageEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.util.util.Validator;
import com.meldenix.global.cloud.model.BaseModel;
import com.meldenix.global.cloud.model.OssModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.config.ApiConfig;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SyncService extends Service {
    /**
     * Content type of the JSON body that uploadSyncEntity posts to the synchronous endpoint.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Filled by buildLocalSyncEntity with every SyncBookEntity row, including rows left by earlier
     * runs whose upload did not succeed, and turned into request beans by buildSyncEntity.
     */
    private List<SyncBookEntity> syncBooks;
    /**
     * Filled by buildLocalSyncEntity; copyPagesToSyncDir reads it afterwards, so that step must
     * follow step 5.
     */
    private List<SyncPageEntity> syncPages;
    private ApiClient apiClient;
    private SessionManager userPrefs;
    /**
     * Stored last sync time rendered with the "yyyy-MM-dd HH:mm:ss.SSS" pattern, the same pattern
     * finishUpload uses to parse the server time back into milliseconds.
     */
    private String lastSyncTime;
    /**
     * Holds the server's changes; doCloudWork later declares a local of the same name for the
     * local changes, which shadows this field from step 5 on.
     */
    private SyncEntity syncEntity;
    /**
     * Set right after the server time request, and passed to finishSync and stopSync so
     * waitAndStop can measure how long the run has lasted.
     */
    private long startTime;
    /**
     * Written by onEvent on the main thread and read by the worker thread between steps; once true
     * it stays true for the rest of this service instance, since nothing resets it.
     */
    private boolean needStop = false;
    private int dev = 1;
    private int flag = 0;
    /**
     * Staging folder for images of locally changed pages; uploadImage reads from here and
     * uploadImages deletes each file once its upload is recorded.
     */
    private String syncDir;
    /**
     * Per-user folder holding the full-size and small images; downloadImage, makeSmallImage and
     * setPageProperty all build the same pageId-based names inside it.
     */
    private String bookDir;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets onEvent receive STOP_SYNC; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // init runs on every start command, so each start resets the lists and folder paths before
        // a new worker thread is spawned.
        init(intent);
        startSyncBooks();
        // START_STICKY asks the system to recreate the service after it is killed; a recreated
        // start comes through onStartCommand again and begins a new run.
        return START_STICKY;
    }

    private void init(Intent intent) {
        syncBooks = new ArrayList<>();
        syncPages = new ArrayList<>();
        apiClient = ApiClient.getInstance();
        userPrefs = SessionManager.getInstance(this);
        syncDir = getFilesDir() + File.separator + "sync/";
        bookDir = getFilesDir() + File.separator + userPrefs.getUserId() + "/book/";
    }

    private void startSyncBooks() {
        Thread cloudThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The Realm instance obtained here stays open for the whole run and is closed in
                // finally even when doCloudWork throws; the steps each open and close their own
                // instances as well.
                Realm realm = Realm.l();
                try {
                    doCloudWork();
                } finally {
                    realm.close();
                }
            }
        });

        cloudThread.start();
    }

    private void doCloudWork() {
        LogUtils.c( "开始同步");
        // The sticky event lets screens that subscribe after this point still see that a sync is
        // in progress.
        EventBus.getDefault().postSticky(new SyncStateEvent(EventType.IS_SYNCHRONIZING));
        EventBus.getDefault().post(new StopSyncTimeEvent(EventType.STOP_SYNC_TIME_COUNT));
        LogUtils.b("step1 获取服务器时间");
        String serverTime = fetchServerTime();
        // The clock starts only after the server time request, so the two-second minimum in
        // waitAndStop does not count that request.
        startTime = System.currentTimeMillis();
        if (Validator.isEmpty(serverTime)) {
            LogUtils.b("获取服务器时间失败");
            finishSync(startTime);
            return;
        }
        LogUtils.b("step2 根据服务器时间去获得数据");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // Zero means no sync time was ever saved, and an empty time string is sent; otherwise the
        // stored milliseconds are formatted with the pattern above.
        if (userPrefs.getLastSyncTime() == 0) {
            LogUtils.b("根据上次保存时间获得数据", "所有数据");
            syncEntity = fetchSyncData("");
        } else {
            lastSyncTime = format.format(new Date(userPrefs.getLastSyncTime()));
            LogUtils.b("根据上次保存时间获得数据", lastSyncTime);
            syncEntity = fetchSyncData(lastSyncTime);
        }
        // needStop is checked after every long step so a STOP_SYNC event ends the run at the next
        // step boundary instead of mid-step.
        if (needStop) {
            stopSync(startTime);
            return;
        }
        // A failed or non-1000 response yields null here, and the run ends as finished rather than
        // stopped.
        if (Validator.isEmpty(syncEntity)) {
            finishSync(startTime);
            return;
        }
        LogUtils.b("step3 根据书和页两个List去构建下载List");
        // Both server lists are kept until steps 10 and 11; they are merged only after the local
        // changes have been uploaded.
        List<SyncEntity.CzurBooksNotesBean> bookList = syncEntity.getCzurBooksNotes();
        List<SyncEntity.CzurBooksPagesBean> pageList = syncEntity.getCzurBooksPages();
        List<DownloadEntity> downloadList = buildDownloadList(pageList);
        if (needStop) {
            stopSync(startTime);
            return;
        }
        LogUtils.b("step4 合并下载文件");
        prepareDownloadRecords(downloadList);
        if (needStop) {
            stopSync(startTime);
            return;
        }
        LogUtils.b("step5 需要同步的数据添加至同步表中, 数据表中设置为不需要更新");
        // Builds the request from local dirty rows; after this call isDirty is already cleared on
        // those rows, and their content lives only in the sync tables until finishUpload succeeds.
        SyncEntity syncEntity = buildLocalSyncEntity(serverTime);
        if (needStop) {
            stopSync(startTime);
            return;
        }
        LogUtils.b("step6 需要同步的数据拷贝到data/file/sync 文件夹下");
        copyPagesToSyncDir();
        if (needStop) {
            stopSync(startTime);
            return;
        }
        LogUtils.b("step7 下载并且处理文件");
        // No needStop check follows directly, because downloadImages returns early on its own when
        // the flag is set.
        downloadImages();
        // True only when every download row was removed, which downloadImages does only for pages
        // both downloaded and shrunk.
        boolean downloadPass = checkDownloadsDone();
        LogUtils.c("同步：下载完成");
        LogUtils.b("step8 上传文件并且删除同步文件夹的文件");
        uploadImages();
        boolean uploadPass = allImagesUploaded();
        if (needStop) {
            stopSync(startTime);
            return;
        }
        // Local changes are posted only when every queued download and every image upload
        // succeeded; otherwise the sync and download tables keep their rows for the next run.
        if (downloadPass && uploadPass) {
            LogUtils.b("step9 上传同步表中的数据并且删除同步表");
            // On failure the last sync time is not advanced, so the next run asks the server for
            // the same time window again.
            boolean result = finishUpload(syncEntity, serverTime);
            if (!result) {
                finishSync(startTime);
                return;
            }
            LogUtils.c("同步：上传完成");
            if (needStop) {
                stopSync(startTime);
                return;
            }
            LogUtils.b("step10-11 合并books,pages数据");
            // Server changes are merged after the upload so that rows cleaned in step 5 are
            // treated as clean and can take the server values, while rows dirtied again during the
            // run keep their local values.
            boolean needUpdateBook = mergeBooks(bookList);
            boolean needUpdatePage = mergePages(pageList);
            if (needUpdateBook || needUpdatePage) {
                EventBus.getDefault().postSticky(new BooksPagesChangedEvent(EventType.BOOKS_OR_PAGES_CHANGED));
            }

            // Rows made dirty while this run was in progress are not in this upload, so the
            // auto-sync countdown is reset, or its service started, to schedule another run.
            if (hasDirtyData()) {
                LogUtils.b("同步过程中有数据更新，重新计时");
                if (ServiceUtils.b(AutoSyncTimeCountService.class)) {
                    EventBus.getDefault().post(new ResetTimeCountEvent(EventType.RESET_TIME_COUNT));
                } else {
                    startService(new Intent(this, AutoSyncTimeCountService.class));
                }
                finishSync(startTime);
            } else {
                finishSync(startTime);
            }
        } else {
            finishSync(startTime);
        }
    }

    /**
     * Counts dirty books and dirty non-temporary pages; for example, one dirty page and no dirty
     * books gives true.
     */
    private boolean hasDirtyData() {
        Realm realm = Realm.l();
        RealmResults<PageEntity> updatePages = realm.b(PageEntity.class).a("isDirty", 1).a("isTemp", 0).a();
        RealmResults<BookEntity> updateBooks = realm.b(BookEntity.class).a("isDirty", 1).a();
        boolean hasDirty = updatePages.size() > 0 || updateBooks.size() > 0;
        realm.close();
        LogUtils.b("hasUpdateFiles", hasDirty);
        if (hasDirty) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only STOP_SYNC is handled; every other event type falls through the switch with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getType()) {
            case STOP_SYNC:
                needStop = true;
                LogUtils.b("SERVIECE 收到 EventBus needStop为true");
                break;
        }
    }

    /**
     * Returns the body of a code-1000 response, and null when NetworkUtils.a() is false, when the
     * code differs or when the request throws.
     */
    private String fetchServerTime() {
        try {
            if (NetworkUtils.a()) {
                MiaoHttpEntity<String> result = apiClient.getService().getServerTime(userPrefs.getUserId(), String.class);
                if (result.getCode() == 1000) {
                    String serverTime = result.getBody();
                    LogUtils.b("server time", serverTime);
                    return serverTime;
                } else {
                    LogUtils.b("server time", "null");
                    return null;
                }
            }
        } catch (Exception e) {
            LogUtils.c(e);
            e.printStackTrace();
            // An exception here calls stopSync, and doCloudWork then sees a null time and calls
            // finishSync as well.
            stopSync(startTime);
        }
        return null;
    }

    /**
     * time is either an empty string or a formatted last sync time; the user id, OSS endpoint and
     * account info are logged with it.
     */
    private SyncEntity fetchSyncData(String time) {
        try {
            LogUtils.b(userPrefs.getUserId(), time, userPrefs.getOssEndpoint(), userPrefs.getAccountInfo());
            MiaoHttpEntity<SyncEntity> result = apiClient.getService().getSyncData(userPrefs.getUserId(), time, SyncEntity.class);
            if (result.getCode() == 1000) {
                LogUtils.b("server file", new Gson().toJson(result.getBody()));
                result.getBody().getCzurBooksPages();
                result.getBody().getCzurBooksNotes();
                return result.getBody();
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtils.c(e);
            e.printStackTrace();
            stopSync(startTime);
        }
        return null;
    }

    /**
     * Queues a page when it has no local row or its local row is clean, and the server has not
     * marked it deleted; pages with unsent local edits are skipped so the download does not
     * overwrite them.
     */
    private List<DownloadEntity> buildDownloadList(List<SyncEntity.CzurBooksPagesBean> list) {
        Realm realm = Realm.l();
        List<DownloadEntity> downloadList = new ArrayList<>();
        for (SyncEntity.CzurBooksPagesBean page : list) {
            PageEntity pageEntity = realm.b(PageEntity.class).a("pageId", page.getId()).c();
            if ((pageEntity == null || pageEntity.getIsDirty() == 0) && !page.getIsDelete()) {
                realm.b();
                DownloadEntity downloadEntity = realm.a(DownloadEntity.class);
                LogUtils.b("需要下载", page.getId(), page.getUuid());
                downloadEntity.setFileId(page.getId());
                downloadEntity.setUuid(page.getUuid());
                realm.c(downloadEntity);
                downloadList.add(downloadEntity);
                realm.c();
            }
        }
        realm.close();
        return downloadList;
    }

    /**
     * For each queued page, any stored row with the same fileId is removed and a fresh row is made
     * with both progress flags false, so every queued page starts its download from scratch.
     */
    private void prepareDownloadRecords(List<DownloadEntity> downloadList) {
        Realm realm = Realm.l();
        if (Validator.isNotEmpty(downloadList)) {
            for (DownloadEntity download : downloadList) {
                // fileId and uuid are read before the deletion below, because the row removed may
                // be the same object held in downloadList.
                String fileId = download.getFileId();
                String uuid = download.getUuid();
                DownloadEntity localEntity = realm.b(DownloadEntity.class).a("fileId", fileId).c();
                if (Validator.isNotEmpty(localEntity)) {
                    realm.b();
                    localEntity.deleteFromRealm();
                    realm.c();
                }
                realm.b();
                DownloadEntity downloadEntity = realm.a(DownloadEntity.class);
                downloadEntity.setFileId(fileId);
                downloadEntity.setUuid(uuid);
                downloadEntity.setHasDownloadImage(false);
                downloadEntity.setHasMakeSmallImage(false);
                realm.c();
                // Returning here leaves the remaining queued pages with the rows buildDownloadList
                // created for them.
                if (needStop) {
                    realm.close();
                    return;
                }
            }
        }
        realm.close();
    }

    /**
     * Copies each dirty book, and each dirty non-temporary page, into a sync row stamped with
     * serverTime, and sets isDirty to 0 on the source row in the same block between realm.b() and
     * realm.c().
     */
    private SyncEntity buildLocalSyncEntity(String serverTime) {
        Realm realm = Realm.l();
        long currentTime = System.currentTimeMillis();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(currentTime));
        RealmResults<BookEntity> localBooksWaitForUpdate = realm.b(BookEntity.class).a("isDirty", 1).a();
        realm.b();
        for (BookEntity book : localBooksWaitForUpdate) {
            SyncBookEntity syncBook = realm.a(SyncBookEntity.class);
            syncBook.setBookId(book.getBookId());
            syncBook.setBookName(book.getBookName());
            syncBook.setCreateTime(book.getCreateTime());
            syncBook.setUpdateTime(book.getUpdateTime());
            syncBook.setIsDirty(book.getIsDirty());
            syncBook.setIsDelete(book.getIsDelete());
            syncBook.setSyncTime(serverTime);
            realm.c(syncBook);
            book.setIsDirty(0);
        }
        realm.c();
        // Reads back every SyncBookEntity row, not only the ones just added, so rows kept from a
        // run whose upload failed are sent again.
        syncBooks = realm.a(realm.b(SyncBookEntity.class).a());
        // Temporary pages are left out both here and in hasDirtyData.
        RealmResults<PageEntity> localPagesWaitForUpdate = realm.b(PageEntity.class).a("isTemp", 0).a("isDirty", 1).a();
        realm.b();
        for (PageEntity page : localPagesWaitForUpdate) {
            SyncPageEntity syncPage = realm.a(SyncPageEntity.class);
            syncPage.setPageId(page.getPageId());
            syncPage.setBookId(page.getBookId());
            syncPage.setIsDirty(page.getIsDirty());
            syncPage.setPageNum(page.getPageNum());
            syncPage.setBucket(page.getBucket());
            syncPage.setCreateTime(page.getCreateTime());
            syncPage.setIsDelete(page.getIsDelete());
            syncPage.setIsStar(page.getIsStar());
            syncPage.setOcrContent(page.getOcrContent());
            syncPage.setPicUrl(page.getPicUrl());
            syncPage.setUpdateTime(page.getUpdateTime());
            syncPage.setUuid(page.getUuid());
            syncPage.setSyncTime(serverTime);
            syncPage.setFileSize(page.getFileSize());
            realm.c(syncPage);
            page.setIsDirty(0);
        }
        realm.c();
        syncPages = realm.a(realm.b(SyncPageEntity.class).a());
        // The returned entity is the body that uploadSyncEntity later posts.
        SyncEntity syncEntity = buildSyncEntity(syncBooks, syncPages);
        realm.close();
        return syncEntity;
    }

    /**
     * Copies each sync page's picUrl to syncDir as pageId.jpg; the listener returns true each time
     * it is asked about an existing file; if FileUtils.c(syncDir) is false nothing is copied and
     * the later uploads of non-deleted pages fail.
     */
    private void copyPagesToSyncDir() {
        if (FileUtils.c(syncDir)) {
            for (SyncPageEntity syncPage : syncPages) {
                String destFilePath = syncDir + syncPage.getPageId() + ".jpg";
                FileUtils.a(syncPage.getPicUrl(), destFilePath, new FileUtils.OnReplaceListener() {
                    @Override
                    public boolean onReplace() {
                        LogUtils.b("同步文件夹中图片被替换");
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Works through every stored download row, including rows left over from earlier runs, not
     * only those queued in this run.
     */
    private void downloadImages() {
        Realm realm = Realm.l();
        RealmResults<DownloadEntity> downloadList = realm.b(DownloadEntity.class).a();
        for (DownloadEntity download : downloadList) {
            // The flag is persisted, so a page downloaded in an earlier cut-off run is not fetched
            // again.
            if (!download.isHasDownloadImage()) {
                boolean isDownloadImgSuccess = downloadImage(download.getFileId(), download.getUuid());
                LogUtils.b("isDownloadImgSuccess", isDownloadImgSuccess);
                if (isDownloadImgSuccess) {
                    realm.b();
                    download.setHasDownloadImage(true);
                    realm.c();
                }
            }
            if (needStop) {
                realm.close();
                return;
            }
            // The small image is made only from a downloaded file, and only once, tracked by its
            // own flag.
            if (!download.isHasMakeSmallImage() && download.isHasDownloadImage()) {
                boolean makeSmallImg = makeSmallImage(download.getFileId());
                LogUtils.b("makeSmallImg", makeSmallImg);
                if (makeSmallImg) {
                    realm.b();
                    download.setHasMakeSmallImage(true);
                    realm.c();
                }
            }
            if (needStop) {
                realm.close();
                return;
            }
            // A row is removed only when both steps are done; checkDownloadsDone relies on this,
            // treating any remaining row as unfinished.
            if (download.isHasDownloadImage() && download.isHasMakeSmallImage()) {
                realm.b();
                download.deleteFromRealm();
                realm.c();
            }
            if (needStop) {
                realm.close();
                return;
            }
        }
        realm.close();
    }

    /**
     * Each call builds its own OSS client, and so requests a fresh token, for every page.
     */
    private boolean downloadImage(String pageId, String uuid) {
        if (FileUtils.c(bookDir)) {
            boolean isSuccess = false;
            OSS oss = createOssClient();
            // For user "u1", page "p9" and uuid "ab" this gives the object key
            // "u1/Books/p9_ab.jpg", the same key uploadImage writes to, while the local copy
            // becomes bookDir + "p9.jpg".
            String objectName = userPrefs.getUserId() + "/Books/" + pageId + "_" + uuid + ".jpg";
            GetObjectRequest get = new GetObjectRequest("changer-weilian-f", objectName);
            get.setProgressListener(new OSSProgressCallback() {
                @Override
                public void onProgress(Object o, long downloaded, long totalSize) {
                    GetObjectRequest getObjectRequest = (GetObjectRequest) o;
                    logProgress(getObjectRequest, downloaded, totalSize);
                }

                public void logProgress(GetObjectRequest request, long downloaded, long totalSize) {
                    LogUtils.a("download_progress: " + downloaded + "  total_size: " + totalSize);
                }
            });
            try {
                GetObjectResult result = oss.getObject(get);
                LogUtils.a("Content-Length", "" + result.getContentLength());
                InputStream inputStream = result.getObjectContent();
                byte[] buffer = new byte[2048];
                int len;
                String fileName = pageId + ".jpg";
                String filename = bookDir + fileName;
                FileOutputStream outputStream = new FileOutputStream(filename);
                // Streams the object in 2048-byte chunks straight into the file, replacing any
                // earlier copy of the page image.
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    outputStream.flush();
                }
                outputStream.close();
                inputStream.close();
                LogUtils.b("download success");
                // Success is set before the content-type logging line, so an exception thrown by
                // that line still reaches a catch but isSuccess remains true for the first three
                // catches.
                isSuccess = true;
                Log.d("ContentType", result.getMetadata().getContentType());
            } catch (ClientException e) {
                LogUtils.b("download defeat" + e);
                e.printStackTrace();
            } catch (ServiceException e) {
                LogUtils.b("download defeat" + e);
                Log.e("RequestId", e.getRequestId());
                Log.e("ErrorCode", e.getErrorCode());
                Log.e("HostId", e.getHostId());
                Log.e("RawMessage", e.getRawMessage());
            } catch (IOException e) {
                LogUtils.b("download defeat" + e);
                e.printStackTrace();
            } catch (Exception e) {
                LogUtils.c("unknown exception" + e);
                return false;
            }
            return isSuccess;
        }
        return false;
    }

    /**
     * Reads bookDir + pageId + ".jpg" and writes bookDir + pageId + "small.jpg", the two paths
     * setPageProperty stores as picUrl and smallPicUrl.
     */
    private boolean makeSmallImage(String pageId) {
        if (FileUtils.c(bookDir)) {
            String filename = bookDir + pageId + ".jpg";
            String smallFileUrl = bookDir + pageId + "small" + ".jpg";
            Bitmap picBitmap = ImageUtils.a(filename);
            // The 300 and 300 arguments are passed to ImageUtils.b together with the bitmap read
            // above.
            Bitmap smallPicBitmap = ImageUtils.b(picBitmap, 300, 300, true);
            boolean isCompressedPic = ImageUtils.a(smallPicBitmap, smallFileUrl, Bitmap.CompressFormat.JPEG, true);
            LogUtils.b(filename, smallFileUrl, isCompressedPic);
            return isCompressedPic;
        }
        return false;
    }

    private boolean checkDownloadsDone() {
        Realm realm = Realm.l();
        RealmResults<DownloadEntity> downloadList = realm.b(DownloadEntity.class).a();
        // True when no download rows remain, which also covers the case of nothing having been
        // queued.
        boolean isAllDone = Validator.isNotEmpty(downloadList) ? false : true;
        realm.close();
        return isAllDone;
    }


    private void uploadImages() {
        Realm realm = Realm.l();
        RealmResults<SyncPageEntity> uploadList = realm.b(SyncPageEntity.class).a();
        // Rows are kept across runs until finishUpload removes them, so the hasUploadImage flag
        // lets a retried run skip images already sent.
        for (SyncPageEntity upload : uploadList) {
            if (!upload.isHasUploadImage()) {
                // deleted pages need no image upload
                boolean isUploadImgSuccess = upload.getIsDelete() == 1
                        || uploadImage(upload.getPageId(), upload.getUuid());
                // A successful upload deletes the staged copy; a failed one keeps it and leaves
                // the flag false for the next run.
                if (isUploadImgSuccess) {
                    realm.b();
                    upload.setHasUploadImage(true);
                    realm.c();
                    FileUtils.d(syncDir + File.separator + upload.getPageId() + ".jpg");
                }
            }
            if (needStop) {
                realm.close();
                return;
            }
        }
        realm.close();
    }

    /**
     * Uploads syncDir + pageId + ".jpg" under the same key layout downloadImage reads, so for page
     * "p9" with uuid "ab" the key ends in "/Books/p9_ab.jpg".
     */
    private boolean uploadImage(String pageId, String uuid) {
        boolean isSuccess = false;
        String uploadFile = syncDir + pageId + ".jpg";
        String objectName = userPrefs.getUserId() + "/Books/" + pageId + "_" + uuid + ".jpg";
        LogUtils.b("upload", uploadFile, objectName);
        OSS oss = createOssClient();
        // A null client means no token was obtained, and the page stays un-uploaded.
        if (oss == null) {
            return false;
        }
        PutObjectRequest put = new PutObjectRequest("changer-weilian-f", objectName, uploadFile);
        try {
            PutObjectResult putResult = oss.putObject(put);
            LogUtils.b("PutObject: UploadSuccess", "ETag :" + putResult.getETag(), "RequestId: " + putResult.getRequestId());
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
     * Returns true when every sync page row has its upload flag set, including when there are no
     * rows at all.
     */
    private boolean allImagesUploaded() {
        Realm realm = Realm.l();
        RealmResults<SyncPageEntity> allSyncPages = realm.b(SyncPageEntity.class).a();
        boolean allDone = true;
        for (SyncPageEntity page : allSyncPages) {
            if (!page.isHasUploadImage()) {
                allDone = false;
            }
        }
        realm.close();
        return allDone;
    }


    /**
     * Success needs both an HTTP success status and a body code of 1000; a network error or an
     * unparsable body lands in the catch and returns false.
     */
    private boolean uploadSyncEntity(SyncEntity syncEntity) {
        boolean status = false;
        String jsonSyncEntity = new Gson().toJson(syncEntity);
        try {
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, jsonSyncEntity);
            Request request = new Request.Builder()
                    .header("udid", userPrefs.getUdid())
                    .header("App-Key", "cloud_global_android")
                    .header("T-ID", userPrefs.getToken())
                    .header("U-ID", userPrefs.getUserId())
                    .header("Content-Type", "application/json")
                    .url(ApiConfig.getBaseUrl() + "v3/books/synchronous")
                    .post(body)
                    .build();
            Response response = HttpClientHolder.getInstance().getClient().newCall(request).execute();
            String content = response.body().string();
            // The body is parsed before the status check, so a non-JSON error page throws here and
            // is treated as failure.
            BaseModel baseModel = new Gson().fromJson(content, BaseModel.class);
            if (response.isSuccessful()) {
                if (baseModel.getCode() == 1000) {
                    LogUtils.b("上传数据库至服务器 成功", new Gson().toJson(syncEntity));
                    status = true;
                } else {
                    LogUtils.b("上传数据库至服务器 失败", new Gson().toJson(syncEntity));
                    status = false;
                }
            } else {
                status = false;
            }
        } catch (Exception e) {
            LogUtils.c(e);
            status = false;
        }
        return status;
    }

    /**
     * Only after a successful post are all sync book and sync page rows cleared, since from then
     * on the server holds those changes.
     */
    private boolean finishUpload(SyncEntity syncEntity, String syncTime) {
        boolean status = uploadSyncEntity(syncEntity);
        if (status) {
            Realm realm = Realm.l();
            realm.a(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<SyncBookEntity> syncBooks = realm.b(SyncBookEntity.class).a();
                    syncBooks.a();
                    RealmResults<SyncPageEntity> syncPages = realm.b(SyncPageEntity.class).a();
                    syncPages.a();
                }
            });
            realm.close();
        }
        if (!status) {
            return false;
        }
        // The server time is parsed with the same pattern used to format the request time; if
        // parsing fails the stored time is left as it was, yet the method still returns true.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date date = simpleDateFormat.parse(syncTime);
            long serverSyncTime = date.getTime();
            userPrefs.setLastSyncTime(serverSyncTime);
            LogUtils.b("保存同步时间", syncTime, serverSyncTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Converts the integer flags to booleans with 1 as true and any other value as false, and
     * stamps every bean with the current user id.
     */
    private SyncEntity buildSyncEntity(List<SyncBookEntity> syncBooks, List<SyncPageEntity> syncPages) {
        List<SyncEntity.CzurBooksNotesBean> czurBooksNotesBeans = new ArrayList<>();
        List<SyncEntity.CzurBooksPagesBean> czurBooksPagesBeans = new ArrayList<>();
        for (SyncBookEntity book : syncBooks) {
            SyncEntity.CzurBooksNotesBean bean = new SyncEntity.CzurBooksNotesBean();
            bean.setId(book.getBookId());
            bean.setUserId(userPrefs.getUserId());
            bean.setName(book.getBookName());
            bean.setIsDelete(book.getIsDelete() == 1 ? true : false);
            bean.setCreateOn(book.getCreateTime());
            bean.setUpdateOn(book.getUpdateTime());
            bean.setSynchronousOn(book.getSyncTime());
            czurBooksNotesBeans.add(bean);
        }
        for (SyncPageEntity page : syncPages) {
            SyncEntity.CzurBooksPagesBean bean = new SyncEntity.CzurBooksPagesBean();
            bean.setId(page.getPageId());
            bean.setUserId(userPrefs.getUserId());
            bean.setNoteId(page.getBookId());
            bean.setUuid(page.getUuid());
            // Every page is reported in the same fixed bucket that downloadImage and uploadImage
            // use.
            bean.setOssBucket("changer-weilian-f");
            bean.setIsStar(page.getIsStar() == 1 ? true : false);
            bean.setIsDelete(page.getIsDelete() == 1 ? true : false);
            bean.setOcrContent(page.getOcrContent());
            bean.setCreateOn(page.getCreateTime());
            bean.setUpdateOn(page.getUpdateTime());
            bean.setSynchronousOn(page.getSyncTime());
            bean.setPageNum(page.getPageNum());
            bean.setFileSize(page.getFileSize());
            czurBooksPagesBeans.add(bean);
        }
        SyncEntity syncEntity = new SyncEntity();
        syncEntity.setCzurBooksNotes(czurBooksNotesBeans);
        syncEntity.setCzurBooksPages(czurBooksPagesBeans);
        return syncEntity;
    }

    /**
     * Returns true only when a clean existing book is marked deleted by the server; updates to
     * other existing books and newly created books leave the result false.
     */
    private boolean mergeBooks(List<SyncEntity.CzurBooksNotesBean> list) {
        boolean needUpdateBooks = false;
        if (Validator.isNotEmpty(list)) {
            Realm realm = Realm.l();
            for (SyncEntity.CzurBooksNotesBean newBook : list) {
                BookEntity bookEntity = realm.b(BookEntity.class).a("bookId", newBook.getId()).c();
                if (Validator.isNotEmpty(bookEntity)) {
                    // Books with unsent local edits keep their local values; their own changes
                    // will go up in a later run.
                    if (bookEntity.getIsDirty() == 0) {
                        realm.b();
                        bookEntity.setBookName(newBook.getName());
                        bookEntity.setIsDelete(newBook.getIsDelete() == true ? 1 : 0);
                        bookEntity.setUpdateTime(newBook.getUpdateOn());
                        realm.c();
                        if (newBook.getIsDelete()) {
                            realm.b();
                            // When the server deletes a book, all its local pages are marked
                            // deleted and clean, so they are not sent back as local changes.
                            RealmResults<PageEntity> pageEntities = realm.b(PageEntity.class).a("bookId", newBook.getId()).a();
                            for (PageEntity pageEntity : pageEntities) {
                                pageEntity.setIsDirty(0);
                                pageEntity.setIsDelete(1);
                            }
                            realm.c();
                            needUpdateBooks = true;
                        }
                    }
                } else {
                    realm.b();
                    // New books are created with the server id as key and marked clean, so they
                    // are not uploaded back.
                    BookEntity localEntity = realm.a(BookEntity.class, newBook.getId());
                    localEntity.setBookName(newBook.getName());
                    localEntity.setIsDirty(0);
                    localEntity.setIsDelete(newBook.getIsDelete() == true ? 1 : 0);
                    localEntity.setUpdateTime(newBook.getUpdateOn());
                    localEntity.setCreateTime(newBook.getCreateOn());
                    realm.c();
                }
            }
            realm.close();
        }
        return needUpdateBooks;
    }

    /**
     * Returns true only when a clean existing page is marked deleted by the server; updated and
     * newly created pages do not change the result.
     */
    private boolean mergePages(List<SyncEntity.CzurBooksPagesBean> list) {
        boolean needUpdatePages = false;
        if (Validator.isNotEmpty(list)) {
            LogUtils.c("pageList not empty 需要新建或者更新页");
            Realm realm = Realm.l();
            for (SyncEntity.CzurBooksPagesBean webPage : list) {
                PageEntity pageEntity = realm.b(PageEntity.class).a("pageId", webPage.getId()).c();
                if (Validator.isNotEmpty(pageEntity)) {
                    LogUtils.c("更新页", pageEntity.getIsDirty());
                    // As with books, a page with unsent local edits is left untouched.
                    if (pageEntity.getIsDirty() == 0) {
                        realm.b();
                        setPageProperty(pageEntity, webPage, realm);
                        if (webPage.getIsDelete()) {
                            needUpdatePages = true;
                        }
                        realm.c();
                    }
                } else {
                    LogUtils.c("新建页");
                    realm.b();
                    PageEntity newPage = realm.a(PageEntity.class, webPage.getId());
                    setPageProperty(newPage, webPage, realm);
                    realm.c();
                }
            }
            realm.close();
        }
        return needUpdatePages;
    }

    /**
     * Copies the server fields into the row, marks it clean and not temporary, and points both
     * picture paths at the pageId-based files that downloadImage and makeSmallImage write.
     */
    private void setPageProperty(PageEntity localEntity, SyncEntity.CzurBooksPagesBean webPage, Realm realm) {
        localEntity.setBookId(webPage.getNoteId());
        localEntity.setPageNum(webPage.getPageNum());
        localEntity.setBucket(webPage.getOssBucket());
        localEntity.setUuid(webPage.getUuid());
        localEntity.setIsStar(webPage.getIsStar() == true ? 1 : 0);
        localEntity.setOcrContent(webPage.getOcrContent());
        localEntity.setIsDelete(webPage.getIsDelete() == true ? 1 : 0);
        localEntity.setIsDirty(0);
        LogUtils.b("xxx", localEntity.getIsDirty());
        localEntity.setCreateTime(webPage.getCreateOn());
        localEntity.setUpdateTime(webPage.getUpdateOn());
        localEntity.setIsTemp(0);
        localEntity.setFileSize(webPage.getFileSize());
        localEntity.setTakePhotoTime("1994-06-07 08:08:08");
        String newPageUrl = bookDir + webPage.getId() + ".jpg";
        String newSmallPageUrl = bookDir + webPage.getId() + "small" + ".jpg";
        localEntity.setPicUrl(newPageUrl);
        localEntity.setSmallPicUrl(newSmallPageUrl);
    }

    /**
     * The first 18 characters of the udid are sent as the token key; a shorter udid throws inside
     * the try, so the run is stopped and null is returned.
     */
    private OssModel fetchOssModel() {
        try {
            String macAddress = userPrefs.getUdid().substring(0, 18);
            MiaoHttpEntity<OssModel> result = apiClient.getService().getOssToken(macAddress, OssModel.class);
            if (result.getCode() == 1000) {
                OssModel ossModel = result.getBody();
                return ossModel;
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtils.c(e);
            e.printStackTrace();
            stopSync(startTime);
        }
        return null;
    }

    /**
     * Returns null when no token model was obtained; otherwise the client uses the session's
     * endpoint, 15-second connection and socket timeouts, at most 5 concurrent requests and 2
     * retries.
     */
    private OSS createOssClient() {
        OssModel ossModel = fetchOssModel();
        if (Validator.isEmpty(ossModel)) {
            return null;
        }
        OSS oss;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                ossModel.getAccessKeyId(),
                ossModel.getAccessKeySecret(),
                ossModel.getSecurityToken()
        );
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(getApplicationContext(), userPrefs.getOssEndpoint(), credentialProvider, conf);
        return oss;
    }

    /**
     * The sticky finish event is for subscribers that attach later, while the plain one is
     * delivered only to current subscribers.
     */
    private void finishSync(long startTime) {
        waitAndStop(startTime);
        EventBus.getDefault().postSticky(new SyncFinishEvent(EventType.SYNC_IS_FINISH));
        EventBus.getDefault().post(new SyncFinishEvent(EventType.SYNC_ANIM_FINISH));
    }

    /**
     * Unlike finishSync, only a sticky stop event is posted.
     */
    private void stopSync(long startTime) {
        waitAndStop(startTime);
        EventBus.getDefault().postSticky(new SyncStopEvent(EventType.SYNC_IS_STOP));
    }

    // keeps a sync run visible for at least two seconds before the service stops itself
    private void waitAndStop(long startTime) {
        // Posts the countdown stop event again before any wait.
        EventBus.getDefault().post(new StopSyncTimeEvent(EventType.STOP_SYNC_TIME_COUNT));
        long currentTime = System.currentTimeMillis();
        // For a run that ended 500 ms after startTime the thread sleeps 2000 - 500 = 1500 ms; at
        // 2000 ms or more there is no sleep.
        long timePassed = currentTime - startTime;
        if (timePassed <= 2000) {
            try {
                Thread.sleep(2000 - timePassed);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Both stopSelf and ServiceUtils.a are called only when ServiceUtils.b reports true for
        // this class.
        if (ServiceUtils.b(SyncService.class)) {
            LogUtils.b("service  stopped  by self");
            stopSelf();
            ServiceUtils.a(SyncService.class);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check guards the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
