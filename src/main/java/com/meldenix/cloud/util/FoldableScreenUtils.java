/*
 * Classifies the device screen as NORMAL, LARGE or FOLDABLE from the default display's metrics and
 * maps that class to fixed layout values. getScreenInfo reads the pixel size and density, converts
 * them to dp, derives the aspect ratio and orientation, and then runs determineScreenType. Each
 * public recommendation method and needsSpecialLayout calls getScreenInfo again, so every result
 * reflects the display at call time and nothing is cached between calls. The remaining helpers
 * read window state straight from an Activity rather than from ScreenInfo.
 */
package com.meldenix.cloud.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

/**
 * 折叠屏适配工具类
 * 用于检测屏幕类型并提供适配建议
 */
public class FoldableScreenUtils {

    /**
     * Tag for the debug line written by every getScreenInfo call and for the info block from
     * logScreenInfo.
     */
    private static final String TAG = "FoldableScreenUtils";

    // 屏幕尺寸阈值 (dp)
    private static final int LARGE_SCREEN_WIDTH_DP = 600;
    private static final int LARGE_SCREEN_HEIGHT_DP = 600;
    private static final int FOLDABLE_SCREEN_WIDTH_DP = 960;

    // 宽高比阈值
    private static final float MAX_FOLDABLE_ASPECT_RATIO = 2.1f;

    /**
     * 屏幕类型枚举
     */
    public enum ScreenType {
        NORMAL,    // 普通手机
        LARGE,     // 大屏平板
        FOLDABLE   // 折叠屏
    }

    /**
     * 屏幕信息类
     */
    public static class ScreenInfo {
        /**
         * Dp sizes are the pixel sizes divided by density and truncated toward zero, so they can
         * be up to 1 dp smaller than the exact value.
         */
        public int widthDp;
        public int heightDp;
        public int widthPx;
        public int heightPx;
        public float density;
        /**
         * Long side over short side, so it is at least 1 in both orientations.
         */
        public float aspectRatio;
        public ScreenType screenType;
        public boolean isLandscape;

        @Override
        public String toString() {
            return "ScreenInfo{" +
                    "widthDp=" + widthDp +
                    ", heightDp=" + heightDp +
                    ", widthPx=" + widthPx +
                    ", heightPx=" + heightPx +
                    ", density=" + density +
                    ", aspectRatio=" + aspectRatio +
                    ", screenType=" + screenType +
                    ", isLandscape=" + isLandscape +
                    '}';
        }
    }

    /**
     * 获取详细的屏幕信息
     */
    public static ScreenInfo getScreenInfo(Context context) {
        ScreenInfo info = new ScreenInfo();
        
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Every measurement in ScreenInfo comes from this one DisplayMetrics snapshot.
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        info.widthPx = metrics.widthPixels;
        info.heightPx = metrics.heightPixels;
        info.density = metrics.density;

        // Example: 1080 x 2400 px at density 2.75 gives 392.7 and 872.7, truncated to 392 x 872
        // dp.
        info.widthDp = (int) (info.widthPx / info.density);
        info.heightDp = (int) (info.heightPx / info.density);

        // The float cast is applied to the dividend, so the division is done in floating point.
        // Example: 872 / 392 gives about 2.22, which is at or above 2.1, so this screen cannot be
        // FOLDABLE.
        info.aspectRatio = (float) Math.max(info.widthDp, info.heightDp) / Math.min(info.widthDp, info.heightDp);
        // A square screen counts as portrait, because equal sides are not strictly greater.
        info.isLandscape = info.widthDp > info.heightDp;

        // 判断屏幕类型
        info.screenType = determineScreenType(info);

        // Logging happens on every call, so each recommendation method also writes a debug line.
        Log.d(TAG, "Screen info: " + info.toString());
        return info;
    }

    /**
     * 判断屏幕类型
     */
    private static ScreenType determineScreenType(ScreenInfo info) {
        // The order matters. Any screen that passes the foldable test has a side of at least 960
        // dp, so it may also pass the 600 dp large test.
        if (isFoldableScreen(info)) {
            return ScreenType.FOLDABLE;
        } else if (isLargeScreen(info)) {
            return ScreenType.LARGE;
        } else {
            return ScreenType.NORMAL;
        }
    }

    /**
     * 判断是否为折叠屏
     * 折叠屏特征：宽度足够大且宽高比相对较小
     */
    private static boolean isFoldableScreen(ScreenInfo info) {
        // Either side may reach 960 dp, so rotation does not change the result. Example: 1000 x
        // 800 dp has ratio 1.25 and is FOLDABLE. 960 x 400 dp has ratio 2.4, fails here and falls
        // through to NORMAL.
        boolean hasLargeWidth = info.widthDp >= FOLDABLE_SCREEN_WIDTH_DP || 
                               info.heightDp >= FOLDABLE_SCREEN_WIDTH_DP;
        boolean hasReasonableAspectRatio = info.aspectRatio < MAX_FOLDABLE_ASPECT_RATIO;
        
        return hasLargeWidth && hasReasonableAspectRatio;
    }

    /**
     * 判断是否为大屏平板
     */
    private static boolean isLargeScreen(ScreenInfo info) {
        // Both sides must reach 600 dp, so a tall screen such as 392 x 872 dp stays NORMAL.
        return info.widthDp >= LARGE_SCREEN_WIDTH_DP && 
               info.heightDp >= LARGE_SCREEN_HEIGHT_DP;
    }

    /**
     * 快速判断是否需要特殊处理
     */
    public static boolean needsSpecialLayout(Context context) {
        ScreenInfo info = getScreenInfo(context);
        // Both LARGE and FOLDABLE count as needing a special layout.
        return info.screenType != ScreenType.NORMAL;
    }

    /**
     * 获取推荐的视频窗口宽度百分比
     */
    public static float getRecommendedVideoWidthPercent(Context context) {
        // The returned value is a fraction of the available width, from 0.75 to 1.0.
        ScreenInfo info = getScreenInfo(context);
        
        switch (info.screenType) {
            case FOLDABLE:
                return 0.75f; // 折叠屏使用75%宽度
            case LARGE:
                return 0.82f; // 大屏使用82%宽度
            case NORMAL:
            default:
                return 1.0f;  // 普通屏使用100%宽度
        }
    }

    /**
     * 获取推荐的小窗尺寸
     */
    public static int getRecommendedSmallVideoSize(Context context) {
        // The three branches return 200, 180 or 150, which the branch comments give in dp.
        ScreenInfo info = getScreenInfo(context);
        
        switch (info.screenType) {
            case FOLDABLE:
                return 200; // 折叠屏小窗200dp
            case LARGE:
                return 180; // 大屏小窗180dp
            case NORMAL:
            default:
                return 150; // 普通屏小窗150dp
        }
    }

    /**
     * 获取推荐的控制按钮尺寸
     */
    public static int getRecommendedControlButtonSize(Context context) {
        // FOLDABLE gets the largest value and NORMAL the smallest. Any other enum value falls to
        // the default branch.
        ScreenInfo info = getScreenInfo(context);
        
        switch (info.screenType) {
            case FOLDABLE:
                return 70;  // 折叠屏按钮更大
            case LARGE:
                return 60;  // 大屏按钮中等
            case NORMAL:
            default:
                return 50;  // 普通屏按钮标准
        }
    }

    /**
     * 获取推荐的挂断按钮尺寸
     */
    public static int getRecommendedHangupButtonSize(Context context) {
        // The sizes follow the same ordering as the control buttons, but each is larger: 90, 80
        // and 60.
        ScreenInfo info = getScreenInfo(context);
        
        switch (info.screenType) {
            case FOLDABLE:
                return 90;  // 折叠屏挂断按钮更大
            case LARGE:
                return 80;  // 大屏挂断按钮中等
            case NORMAL:
            default:
                return 60;  // 普通屏挂断按钮标准
        }
    }

    /**
     * 检查是否支持分屏模式
     */
    public static boolean supportsMultiWindow(Context context) {
        // The result reports whether the Activity is in multi-window mode right now. Any Context
        // that is not an Activity, such as the application context, gives false.
        if (context instanceof Activity) {
            return ((Activity) context).isInMultiWindowMode();
        }
        return false;
    }

    /**
     * 获取安全区域（排除折叠区域等）
     */
    public static Rect getSafeDisplayArea(Activity activity) {
        // Every branch below fills this rectangle with getWindowVisibleDisplayFrame, so all paths
        // return the same kind of bounds.
        Rect safeArea = new Rect();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9.0+ 可以获取更精确的区域
            try {
                // The returned cutout is not stored. If this chain throws, for example on null
                // root insets before the view is attached, the catch falls back to the same frame
                // query.
                activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                // 获取安全区域
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(safeArea);
            } catch (Exception e) {
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(safeArea);
            }
        } else {
            // 较老版本的获取方式
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(safeArea);
        }
        
        return safeArea;
    }

    /**
     * 记录屏幕信息（用于调试）
     */
    public static void logScreenInfo(Context context) {
        // The values come from a fresh measurement, not from any earlier call.
        ScreenInfo info = getScreenInfo(context);
        
        Log.i(TAG, "=== Screen Information ===");
        Log.i(TAG, "Screen Type: " + info.screenType);
        Log.i(TAG, "Size (dp): " + info.widthDp + " x " + info.heightDp);
        Log.i(TAG, "Size (px): " + info.widthPx + " x " + info.heightPx);
        Log.i(TAG, "Density: " + info.density);
        Log.i(TAG, "Aspect Ratio: " + info.aspectRatio);
        Log.i(TAG, "Is Landscape: " + info.isLandscape);
        // needsSpecialLayout measures the screen again, so one logScreenInfo call produces two
        // getScreenInfo debug lines.
        Log.i(TAG, "Needs Special Layout: " + needsSpecialLayout(context));
        Log.i(TAG, "========================");
    }
}
