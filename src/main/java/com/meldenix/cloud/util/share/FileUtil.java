package com.meldenix.cloud.util.share;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content links for sharing the app's files with other apps.
 */
public class FileUtil {

    private static final String AUTHORITY = "com.meldenix.global.cloud.fileProvider";

    /** A content:// link to the file through the app's FileProvider (readable by the receiver). */
    public static Uri getFileUri(Context context, String shareContentType, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
