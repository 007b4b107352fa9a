/*
 * Downloads one URL into a local file on whichever thread runs it, resuming at the byte offset
 * held in the shared TaskInfo and advancing that offset after each chunk is written. stop() sets a
 * flag that the copy loop checks between reads. The completion listener fires only when the server
 * stream reaches its end. An I/O failure marks the task stopped and deletes the partial file.
 */
package com.meldenix.cloud.ui.mirror.download;

import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable implements Runnable {


    /**
     * Checked before each read, so a read already under way finishes and its bytes are written
     * before the loop exits.
     */
    private boolean isStop = false;
    private TaskInfo info;

    public interface DownloadTaskCompleteListener {
        void taskCompleteListener(String loadFilePath);
    }

    /**
     * Null until set; it is called on the thread executing run(), with the target file path.
     */
    DownloadTaskCompleteListener listener = null;

    public DownloadRunnable(TaskInfo info) {
        this.info = info;
    }

    public void stop() {
        isStop = true;
    }

    public boolean isStop() {
        return isStop;
    }


    @Override
    public void run() {
        byte[] buf = new byte[8192];

        File file = new File(info.getPath() + info.getName());
        RandomAccessFile targetFile = null;
        HttpURLConnection conn = null;
        BufferedInputStream bis = null;
        try {
            int len = 0;

            if (!file.exists()) {
                // Only the last directory level is created. The target is the plain concatenation
                // of path and name, so the path must carry its own trailing separator.
                File f = new File(info.getPath());
                f.mkdir();
                file = new File(info.getPath() + info.getName());
                file.createNewFile();
            }


            // With mode "rwd", each write reaches the storage device before it returns, so the
            // bytes counted in completedLen are already stored.
            targetFile = new RandomAccessFile(file, "rwd");


            URL url = new URL(info.getUrl());

            conn = (HttpURLConnection) url.openConnection();

            conn.setConnectTimeout(1000 * 120);
            conn.setReadTimeout(1000 * 120);

            conn.setRequestMethod("GET");

            // Resume from the already downloaded length when the total length is known
            if (info.getContentLen() == 0) {
                // Reading a header opens the connection implicitly, so a first download sends no
                // Range header and the later connect() adds nothing. If the header is missing,
                // contentLen stays 0.
                String lenHeader = conn.getHeaderField("content-length");
                if (lenHeader != null) {
                    info.setContentLen(Long.parseLong(lenHeader));
                }
            } else {
                // With contentLen 1000 and completedLen 400, this sends "bytes=400-1000".
                conn.setRequestProperty("Range", "bytes=" + info.getCompletedLen() + "-" + info.getContentLen());
            }


            targetFile.seek(info.getCompletedLen());

            conn.connect();

            bis = new BufferedInputStream(conn.getInputStream());


            while (!isStop) {


                len = bis.read(buf);

                if (-1 == len) {
                    break;
                }

                targetFile.write(buf, 0, len);


                info.setCompletedLen(info.getCompletedLen() + len);
            }

            // len is -1 only after end of stream. A stop() leaves it at the last chunk size, or 0
            // if nothing was read, so a stopped task never reports completion.
            if (len == -1) {
                if (listener != null) listener.taskCompleteListener(file.getPath());
            }
        } catch (IOException e) {

            //下载停止

            isStop = true;

            deleteDownloadFile(file);

            e.printStackTrace();
            CZURLogUtilsKt.logE( e.toString());
        } finally {
            closeQuietly(bis);
            closeQuietly(targetFile);
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    /**
     * Swallows close failures, so one failing stream does not keep the other resources in the
     * finally block from closing.
     */
    private void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void deleteDownloadFile(File targetFile) {

        FastBleToolUtils.deleteOnlyFile(targetFile);
    }

    public void setDownloadTaskCompleteListener(DownloadTaskCompleteListener listener) {
        this.listener = listener;
    }
}
