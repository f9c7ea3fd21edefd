/*
 * Reads the default display's metrics and converts sizes between dp, sp and pixels, and checks the
 * default locale's language. Screen size and density come from the context's WindowManager, while
 * the unit conversions use the context's resource metrics.
 */
package com.norrivia.hspaint.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

/**
 * 类名：    DisplayUtils
 * 功能：    手机屏幕的相关参数
 */

public class DisplayUtils {

    /**
     * 获取屏幕宽高
     *
     * @param context 上下文
     * @return 屏幕的DisplayMetrics
     */
    public static DisplayMetrics getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the metrics come back unfilled, with zero sizes.
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
        }
        return dm;
    }

    /**
     * 获取屏幕密度
     *
     * @param context 上下文
     * @return 密度
     */
    public static float getScreenDensity(Context context) {
        // Falls back to 1, the baseline density, when no window manager is available.
        float density = 1;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
            density = dm.density;
        }
        return density;
    }

    /**
     * 将dp转为像素单位
     */
    public static float dp2px(Context context, float dpValue) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is pixels per dp; at 480 dpi, 10 dp becomes 30 px.
        float px = dpValue * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * 将px转为dp单位
     */
    public static float px2dp(Context context, float pxValue) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of dp2px: at 480 dpi, 30 px becomes 10 dp.
        float dp = pxValue / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue sp值
     * @return 四舍五入后的px值
     */
    public static float sp2px(Context context, float spValue) {
        Resources resources = context.getResources();
        float fontScale = resources.getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale. Adding 0.5 before truncating rounds
        // positive values: 14 sp at 2.625 gives 36.75 + 0.5, stored as 37, a whole number returned
        // as float.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 将px装换为sp
     */
    public static float px2sp(Context context, float pxValue) {
        Resources resources = context.getResources();
        float fontScale = resources.getDisplayMetrics().scaledDensity;
        // Same rounding in reverse: 37 px at 2.625 gives about 14.1 + 0.5, which truncates to 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 判断当前语言是否为中文
     */
    public static boolean isChineseLocale() {
        Locale locale = Locale.getDefault();
        String languge = locale.getLanguage();
        // Only the language code is compared, so any Chinese region or script matches.
        if (languge.equalsIgnoreCase("zh"))
            return true;

        return false;
    }
}
