/*
 * Static helpers for a file and image view. getFileName cuts a path at its last slash. getFiles
 * walks a folder tree and keeps the entries that isImageFile accepts, as maps keyed by IMAGE_NAME
 * and IMAGE_PATH. requestCopyToSdPermission asks for storage access and shows toasts when it is
 * refused. The public static fields hold state shared by all callers.
 */
package com.meldenix.cloud.ui.auramate.reportfragment;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.util.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HdViewFileUtils {

    public static String[] imageFormatSet = new String[]{"jpg", "png"};

    public static String IMAGE_NAME = "imageName";
    public static String IMAGE_PATH = "imagePath";
    public static List<HdViewData> hdViewDataList = new ArrayList<>();

    public static boolean isAblumAcitivityOpen = false;
    public static Activity videoActivity = null;

    //获取文件名 123.jpg --在--sd/xx/xx/123.jpg 中
    public static String getFileName(String fileAddress) {
        // Example: in "sd/xx/123.jpg" the last slash is at 5, giving "123.jpg"; a string with no
        // slash yields null, and one ending in a slash yields an empty string.
        int index = fileAddress.lastIndexOf("/");
        String fileName = null;
        if (index != -1) {
            fileName = fileAddress.substring(index+1);
        }
        return fileName;
    }

    public static boolean isImageFile(String fileName){
        for (String s : imageFormatSet) {
            // This is a plain case-sensitive suffix test on the whole string, so "a.JPG" is
            // rejected.
            if (fileName.endsWith(s)) {
                return true;
            }
        }
        return false;
    }

    public static List<Map<String, String>> getFiles(String filePath) {
        List<Map<String, String>> listData = new ArrayList<>();
        File rootFile = new File(filePath);
        File[] childrenFiles = rootFile.listFiles();
        // listFiles returns null when the path is not a readable directory, and an empty list is
        // returned in that case.
        if (childrenFiles == null) {
            return listData;
        }
        for (File file : childrenFiles) {
            if (file.isDirectory()) {
                // Recursion goes depth-first, so a subfolder's images appear at that folder's
                // place in listFiles order, which the platform does not sort.
                listData.addAll(getFiles(file.getAbsolutePath()));
            } else {
                if (isImageFile(file.getPath())) {
                    Map<String, String> map = new HashMap<>();
                    map.put(HdViewFileUtils.IMAGE_NAME, file.getName());
                    map.put(HdViewFileUtils.IMAGE_PATH, file.getPath());
                    listData.add(map);
                }
            }
        }
        return listData;
    }

    /**
     * 请求SD卡存储权限
     *
     * @param isShare 是否分享
     */
    public static void requestCopyToSdPermission(final boolean isShare) {
        // The rationale shows a toast and asks again; a denial, forever or not, ends with the same
        // toast, and a grant does nothing further.
        PermissionUtils.permission(PermissionUtil.getStoragePermission()).rationale((activity, shouldRequest) -> {
            ToastUtils.showShort(isShare ? R.string.denied_share : R.string.denied_sdcard);
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtils.showShort(isShare ? R.string.denied_share : R.string.denied_sdcard);
            }
        }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }

}
