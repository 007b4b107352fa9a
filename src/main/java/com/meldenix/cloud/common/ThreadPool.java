/*
 * Provides one lazily created instance behind three single-thread executors, one each for
 * runOriginalImage, runShareImage and runOCR. Tasks given to the same method run one at a time in
 * submission order, while the three kinds can run in parallel.
 */
package com.meldenix.cloud.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池：
 * 下载云端文件大图
 * 分享云端数据
 * OCR识别
 */
public class ThreadPool {
    private ThreadPool() {
    }

    /**
     * The holder class is loaded, and its executors created, on first access from getInstance or a
     * run method.
     */
    private static class SingletonHolder {
        protected final static ThreadPool instance = new ThreadPool();
        protected final static ExecutorService executorServiceDownloadOriginalImage = Executors.newSingleThreadExecutor();
        protected final static ExecutorService executorServiceShareImage = Executors.newSingleThreadExecutor();
        protected static final ExecutorService executorServiceOCR = Executors.newSingleThreadExecutor();
    }

    public static ThreadPool getInstance() {
        return SingletonHolder.instance;
    }

    public void runOriginalImage(Runnable r) {
        SingletonHolder.executorServiceDownloadOriginalImage.execute(r);
    }

    public void runShareImage(Runnable r) {
        SingletonHolder.executorServiceShareImage.execute(r);
    }

    public void runOCR(Runnable r) {
        SingletonHolder.executorServiceOCR.execute(r);
    }
}
