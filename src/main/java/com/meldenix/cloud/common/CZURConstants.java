package com.meldenix.cloud.common;

import android.os.Environment;

/**
 * App-wide constants: storage folders (each ends with '/') and the sitting device's option lists.
 */
public class CZURConstants {

    public static final String SD_PATH = Environment.getExternalStorageDirectory().getPath() + "/CZUR/";
    public static final String MIRROR_PATH = SD_PATH + "Mirror/";
    public static final String DOWNLOAD_PATH = SD_PATH + "apk/";
    public static final String PICTURE_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/CZUR/";
    public static final String DOCUMENT_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/CZUR/";
    public static final String MOVIES_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + "/CZUR/";

    /** Debug build switch; release builds keep it off. */
    public static final boolean IS_DEBUG_FLAG = false;

    /** Report titles by report type: 1 day, 2 week, 3 month. */
    public static final String[] REPORT_PRE_TITLE = {"", "Daily report", "Weekly report", "Monthly report"};

    /** Sensitivity names, highest first; the device level counts from the end. */
    public static final String[] SITTING_SENSITIVITY = {"Very high", "High", "Medium", "Low"};
    /** Posture modes: 0 smart, 1 custom (set after the standard posture is recorded). */
    public static final String[] SITTING_MODEL = {"Smart mode", "Custom mode"};
    public static final String[] SITTING_MODEL_HOME = {"Smart", "Custom"};
    /** On/off names, indexed by the switch value. */
    public static final String[] SITTING_HAPPYTIME = {"On", "Off"};
    /** Long-sit reminder presets: labels and minutes, parallel. */
    public static final String[] SITTING_LONG_SIT = {"30 min", "45 min", "60 min", "90 min"};
    public static final int[] SITTING_LONG_SIT_VALUE = {30, 45, 60, 90};
    public static final String SITTING_LONG_SIT_UNIT = " min";
    public static final String SITTING_LIGHT_NAME_CLOSE = "Off";
}
