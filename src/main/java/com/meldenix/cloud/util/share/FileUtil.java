package com.meldenix.cloud.util.share;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs for sharing the app's files with other apps, through the app's FileProvider.
 */
public final class FileUtil {

    /** Authority of the app's FileProvider (ImagePickerProvider in the manifest). */
    private static final String AUTHORITY = "com.meldenix.global.cloud.fileProvider";

    private FileUtil() {
    }

    /** A content:// URI for the file; the share content type does not change it. */
    public static Uri getFileUri(Context context, @ShareContentType String shareContentType, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
