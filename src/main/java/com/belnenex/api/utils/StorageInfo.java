package com.belnenex.api.utils;

import android.os.Environment;

/**
 * One storage volume: its path, its mount state and whether it can be removed.
 */
public class StorageInfo {
    public String path;
    public String state;
    public boolean isRemoveable;

    public StorageInfo(String path) {
        this.path = path;
    }

    public boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
