/*
 * Enqueues a download and then re-queries its row on the main thread every 500 ms until the
 * download succeeds or fails. init must run before download so that downloadManager is set.
 * setFileName must also come first, because it names the destination file. The id from enqueue is
 * the only link between the request and the polling runnable.
 */
package com.meldenix.cloud.ui.user.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

/**
 * Downloads a file with the system DownloadManager into the public Download folder under the set
 * file name, and reports the bytes received while it runs.
 */
public class Downloader {

    public interface DownloadProgressListener {
        void onProgress(int currentBytes, int bytesTotal);
    }

    private final Context context;
    private DownloadManager downloadManager;
    private String fileName;
    private DownloadProgressListener progressListener;
    /**
     * Stays -1 until download runs. Every poll loop reads this field, so after a second download
     * call all loops follow the newest id.
     */
    private long downloadId = -1;
    /**
     * The main looper delivers progress callbacks on the UI thread, whichever thread calls
     * download.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Downloader(Context context) {
        this.context = context;
    }

    public void init() {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void download(String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription(description)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadId = downloadManager.enqueue(request);
        // The first poll is queued rather than run immediately.
        handler.post(progressPoll);
    }

    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            // try-with-resources closes the cursor and accepts a null one.
            try (Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
                // If the row is missing, polling stops with no final callback.
                if (c == null || !c.moveToFirst()) {
                    return;
                }
                int current = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                // The total is -1 until the size is known, so 0 of -1 is skipped, while 1048576 of
                // 4194304 is reported.
                if (progressListener != null && total > 0) {
                    progressListener.onProgress(current, total);
                }
                // Pending, running and paused downloads keep polling. The final progress of a
                // successful download is reported before the loop ends.
                if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };
}
