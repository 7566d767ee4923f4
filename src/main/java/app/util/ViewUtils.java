/*
 * Helpers for a progress percentage, mm:ss time text and system UI visibility on a View.
 */
package app.util;

import android.os.Build;
import android.view.View;

/**
 * View工具类
 */
public class ViewUtils {

    public static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * 获取 百分比
     */
    public static int percent(long currentTime, long totalTime) {
        // For example, 30 of 120 gives 25; a total of 0 or less gives 0, and the result is clamped
        // to 0..100.
        int length = (totalTime > 0) ? (int) (currentTime * 1.0 / totalTime * 100) : 0;
        length = Math.max(0, length);
        length = Math.min(length, 100);
        return length;
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long duration) {
        // Total minutes, not wrapped at the hour, so 3725000 ms gives 62 minutes.
        long minute = duration / 60000; // 分
        // Leftover whole seconds; 754000 ms gives 12 minutes and 34 seconds, formatted as "12:34",
        // and 65000 ms is formatted as "01:05".
        long second = duration % 3600000 % 60000 / 1000; // 秒
        StringBuilder builder = new StringBuilder();
        // Single digits get a leading zero, and a value of 0 is written as "00".
        if (minute >= 10) {
            builder.append(minute);
        } else if (minute > 0) {
            builder.append(0).append(minute);
        } else {
            builder.append(0).append(0);
        }
        builder.append(":");
        if (second >= 10) {
            builder.append(second);
        } else if (second > 0) {
            builder.append(0).append(second);
        } else {
            builder.append(0).append(0);
        }
        return builder.toString();
    }

    /**
     * 设置全屏
     */
    public static void setFullscreen(View view, boolean showSystemUi) {
        if (view == null) return;
        if (showSystemUi) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            // API 19 and up gets immersive fullscreen with hidden navigation, 16 to 18 gets low
            // profile plus fullscreen, and older versions are only dimmed with low profile.
            if (sdkVersion >= 19) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (sdkVersion >= 16) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}
