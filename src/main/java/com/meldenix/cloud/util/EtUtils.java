package com.meldenix.cloud.util;

import android.content.Context;

import com.meldenix.cloud.ui.starry.utils.Tools;

import java.util.List;
import java.util.Locale;

/**
 * Small helpers of the file and account screens.
 */
public class EtUtils {

    /** Joins ids or names for one request parameter: "a,b,c". */
    public static String transFiles(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public static boolean containsEmoji(String source) {
        return Tools.containsEmoji(source);
    }

    /** A percent text such as "42.6" as a whole number (42); 0 when it is no number. */
    public static int stringToInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The language of the server's mails and texts for a device locale (e.g. "zh_CN"):
     * simplified Chinese, traditional Chinese or English.
     */
    public static String getLocale(String localeTag) {
        String tag = localeTag == null ? "" : localeTag;
        if (tag.startsWith("zh")) {
            if (tag.contains("TW") || tag.contains("HK") || tag.contains("MO") || tag.contains("Hant")) {
                return "zh_TW";
            }
            return "zh_CN";
        }
        return "en_US";
    }

    /** A size in bytes as text: "512 B", "1.5 KB", "20.3 MB", "1.2 GB". */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.US, "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.US, "%.1f MB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.US, "%.1f KB", (float) size / kb);
        }
        return size + " B";
    }

    /** The size of an original image as text, as convertFileSize. */
    public static String convertOriginalSize(long size) {
        return convertFileSize(size);
    }

    /** Width of one cell in the 4-column image grids, with 2 dp between cells. */
    public static int getImageItemWidth(Context context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int space = (int) (2 * context.getResources().getDisplayMetrics().density);
        int columns = 4;
        return (screenWidth - space * (columns - 1)) / columns;
    }
}
