/*
 * Keeps app-update state in this class's own preferences store: the ID and two names of a
 * download, and the fields of a remote version entity. One instance is created through init with a
 * compare-and-set loop, and getInstance throws until init has run. saveDownloadInfo writes the
 * three download entries in one call and they are read back by separate getters. The remote entity
 * is stored field by field and rebuilt by getSavedRemoteVersionEntity, where a missing or negative
 * version code means nothing was saved.
 */
package com.meldenix.cloud.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldenix.cloud.entity.VersionInfoEntity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * APP升级保存的一些信息
 * <p>外部尽量调用 {@link #init(Context)} 来初始化这个类</p>
 */
public class VersionPreferences extends BasePreferences {
    private static final String PREF_NAME = VersionPreferences.class.getSimpleName();
    private static final String PREF_KEY_DOWNLOAD_ID = "downloadId";
    // 用于下载安装应用用的apkName
    private static final String PREF_KEY_DOWNLOAD_APK_NAME = "apkName";
    // 实际下载的文件名
    private static final String PREF_KEY_DOWNLOAD_REAL_APK_NAME = "realApkName";
    // 远程版本 - 版本号
    private static final String PREF_KEY_REMOTE_VERSION_CODE = "rVersionCode";
    // 远程版本 - 版本名
    private static final String PREF_KEY_REMOTE_VERSION_NAME = "rVersionName";
    // 远程版本 - 下载地址
    private static final String PREF_KEY_REMOTE_PKG_URL = "rPkgUrl";
    // 远程版本 - 更新内容
    private static final String PREF_KEY_REMOTE_NOTES = "rNotes";

    //原子
    private static final AtomicReference<VersionPreferences> INSTANCE = new AtomicReference<>();

    //获取初始化实例
    public static VersionPreferences init(Context context) {
        // If another thread sets the instance between get and compareAndSet, the CAS fails, the
        // next pass returns the winner and the extra instance is dropped.
        for (; ; ) {
            VersionPreferences current = INSTANCE.get();
            if (current != null) {
                return current;
            }
            // The application context is stored, so the instance does not hold on to a short-lived
            // caller context.
            current = new VersionPreferences(context.getApplicationContext());
            if (INSTANCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    //获取已经初始化了的实例
    public static VersionPreferences getInstance() {
        VersionPreferences instance = INSTANCE.get();
        if (instance == null) {
            // Fails loudly instead of returning null when init has not run.
            throw new RuntimeException("还未初始化, 请在Application中初始化");
        }
        return instance;
    }

    private VersionPreferences(Context context) {
        super(context, PREF_NAME);
    }


    public void saveDownloadInfo(long downloadId, String apkName, String version) {
        put(PREF_KEY_DOWNLOAD_ID, downloadId);
        put(PREF_KEY_DOWNLOAD_APK_NAME, apkName);
        // The version argument is stored under the real-APK-name key.
        put(PREF_KEY_DOWNLOAD_REAL_APK_NAME, version);
    }

    /**
     * 获取下载ID
     *
     * @return downloadId
     */
    public long getDownloadId() {
        // Returns -1 when no download has been saved; the cast expects the value to have been
        // stored as a long by saveDownloadInfo.
        return (long) get(PREF_KEY_DOWNLOAD_ID, -1L);
    }

    /**
     * 获取用于下载安装应用用的apkName
     *
     * @return apkName
     */
    public String getApkName() {
        // Missing names come back as "" through toString on the default.
        return get(PREF_KEY_DOWNLOAD_APK_NAME, "").toString();
    }

    public String getRealApkName() {
        return get(PREF_KEY_DOWNLOAD_REAL_APK_NAME, "").toString();
    }

    /**
     * 保存远程版本实体
     */
    public void saveRemoteVersionEntity(VersionInfoEntity versionInfoEntity) {
        // The code is read back with getInt, so it must be stored as an int for the read to
        // succeed.
        put(PREF_KEY_REMOTE_VERSION_CODE, versionInfoEntity.getVersionCode());
        put(PREF_KEY_REMOTE_VERSION_NAME, versionInfoEntity.getVersionName());
        put(PREF_KEY_REMOTE_PKG_URL, versionInfoEntity.getPackageUrl());
        put(PREF_KEY_REMOTE_NOTES, versionInfoEntity.getNotes());
    }

    public VersionInfoEntity getSavedRemoteVersionEntity() {
        // Reads the raw SharedPreferences directly so each field can use its typed getter and
        // default.
        SharedPreferences preferences = getSharedPreferences();
        int versionCode = preferences.getInt(PREF_KEY_REMOTE_VERSION_CODE, -1);
        // The default -1 marks "never saved"; any negative code gives null instead of an entity.
        if (versionCode < 0) {
            return null;
        }
        // Missing strings become "" in the rebuilt entity.
        String versionName = preferences.getString(PREF_KEY_REMOTE_VERSION_NAME, "");
        String pkgUrl = preferences.getString(PREF_KEY_REMOTE_PKG_URL, "");
        String notes = preferences.getString(PREF_KEY_REMOTE_NOTES, "");
        return new VersionInfoEntity(versionCode, versionName, pkgUrl, notes);
    }

}
