/*
 * Finds the device's storage volumes through hidden StorageManager methods called by reflection,
 * then filters them by mount state and write access. listAllStorage builds the volume list.
 * getStorageDirectories turns the mounted entries into File objects and also appends every entry
 * to a static list. isExternalStorage and isInternalStorage search only that static list, so they
 * return false until getStorageDirectories has run. The file also has small helpers to close a
 * stream quietly and to test string prefixes.
 */
package com.belnenex.api.utils;

import android.content.Context;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
    private static final String TAG = "belnenex";
    /**
     * Shared, never cleared: each getStorageDirectories call appends its volumes again, so
     * repeated calls leave duplicates.
     */
    private static List<StorageInfo> totalStorages = new ArrayList<>();
    /**
     * Returns true only when a non-null closeable closed without an IOException; a null or a
     * failed close gives false.
     */
    public static boolean close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
                return true;
            } catch (IOException e) {

            }
        }
        return false;
    }

    /**
     * True if pStr begins with any entry of arr, so {"/mnt"} and "/mnt/sdcard" give true; an empty
     * arr gives false.
     */
    static boolean StartsWith(String[] arr, String pStr) {
        for (String str : arr) {
            if (pStr.startsWith(str))
                return true;
        }
        return false;
    }

    /**
     * 获得已mounted、可写的storage
     */
    public static List<StorageInfo> getAvaliableStorage(List<StorageInfo> storages) {
        List<StorageInfo> result = new ArrayList<StorageInfo>();
        for (StorageInfo info: storages) {
            File file = new File(info.path);
            // Keeps only paths that exist, are directories and are writable, and are also mounted.
            if (file.exists() && file.isDirectory() && file.canWrite()) {
                if (info.isMounted()) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    public static ArrayList<File> getStorageDirectories(Context context) {
        // Final set of paths
        ArrayList<File> result = new ArrayList<File>();
            // listAllStorage already drops missing or unmounted volumes, so this mount check
            // rarely removes anything.
            List<StorageInfo> storages = listAllStorage(context);
            for (StorageInfo storage: storages) {
                if (storage.isMounted()) {
                    result.add(new File(storage.path));
                }
            }
            totalStorages.addAll(storages);

        return result;
    }

    /**
     * 判断file是否是可移除storage
     * @param directory 文件目录
     * @return true 可移除 false 不可移除
     */
    public static boolean isExternalStorage(File directory) {
        if (directory == null) return false;
        // Matches on the exact absolute path string, so a subdirectory of a volume is not
        // recognised.
        for (StorageInfo storage: totalStorages) {
            if (storage.path.equals(directory.getAbsolutePath())
                    && storage.isRemoveable) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断file是否是不可移除storage
     * @param directory 文件目录
     * @return true 不可移除 false 可移除
     */
    public static boolean isInternalStorage(File directory) {
        if (directory == null) return false;
        for (StorageInfo storage: totalStorages) {
            if (storage.path.equals(directory.getAbsolutePath())
                    && !storage.isRemoveable) {
                return true;
            }
        }
        return false;
    }
    public static List<StorageInfo> listAllStorage(Context context) {
        ArrayList<StorageInfo> list = new ArrayList<StorageInfo>();
        StorageManager stormg = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		try {
	        // getVolumeList, getPath, getVolumeState and isRemovable are not public API, so they
	        // are looked up by name at runtime.
	        Method getVolumePaths = StorageManager.class.getMethod("getVolumeList");
			Object[] obj = (Object[]) getVolumePaths.invoke(stormg);
			if (obj != null) {
		        for (int i = 0; i < obj.length; i++) {
		             Method getVolumePaths2 = obj[i].getClass().getMethod("getPath");
		             String path2 = (String) getVolumePaths2.invoke(obj[i]);
		             StorageInfo info = new StorageInfo(path2);
		             Method getVolumePathState = null;
		             getVolumePathState = StorageManager.class.getMethod("getVolumeState", String.class);
		             // The state string is fetched per path and stored before the mount check
		             // below relies on it.
		             info.state = (String) getVolumePathState.invoke(stormg, info.path);
		             Method isRemoable = null;
		             isRemoable = obj[i].getClass().getMethod("isRemovable", (Class[]) null);
		             info.isRemoveable = ((Boolean) isRemoable.invoke(obj[i], (Object[]) null)).booleanValue();
		             File file = new File(info.path);
		             // Volumes whose path is missing or is not a directory are dropped, as are
		             // unmounted ones.
		             if (file.exists() && file.isDirectory()) {
		                 if (info.isMounted()) {
		                     list.add(info);
		                 }
		             }
		             Log.d(TAG, "path: " + info.path + " info " + info.toString() + " " + file.isDirectory() + " " + file.canWrite());
	         	}
			}
        } catch (Exception e) {
			// Any reflection failure stops the loop; volumes found before it are still returned.
			e.printStackTrace();
		}

        list.trimToSize();
        return list;
    }

}
