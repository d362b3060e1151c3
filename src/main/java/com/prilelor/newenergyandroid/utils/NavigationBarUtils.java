/*
 * Measures the navigation bar height in pixels, trying three sources in turn. The first is the
 * root window insets, then the system navigation_bar_height dimension, then the gap between the
 * display's real and usable heights. getAndSaveNavigationBarHeight also stores the result in
 * navHeight.
 */
package com.prilelor.newenergyandroid.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class NavigationBarUtils {

    /**
     * Updated only by getAndSaveNavigationBarHeight; it stays 0 until that runs.
     */
    public static int navHeight = 0;

    public static int getAndSaveNavigationBarHeight(Activity activity){
        int navigationBarHeight = getNavigationBarHeight(activity);
        navHeight = navigationBarHeight;
        return navigationBarHeight;
    }

    public static int getNavigationBarHeight(Activity activity) {
        // getRootWindowInsets returns null before the decor view is attached to a window, so an
        // early call goes straight to the fallbacks.
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (windowInsets != null) {
            Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // A zero bottom inset, as when the bar sits on a side or is hidden, falls through to
            // the next source.
            if (navigationBars.bottom > 0) {
                return navigationBars.bottom;
            }
        }
        // 使用系统资源作为备选
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int height = activity.getResources().getDimensionPixelSize(resourceId);
            if (height > 0) return height;
        }
        // 根据屏幕真实高度与可用高度的差值计算
        return getNavigationBarHeightByMetrics(activity);
    }
    private static int getNavigationBarHeightByMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics usableMetrics = new DisplayMetrics();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        display.getMetrics(usableMetrics);
        int realHeight = realMetrics.heightPixels;
        int usableHeight = usableMetrics.heightPixels;
        // 真实高度大于可用高度，差值即为导航栏高度
        if (realHeight > usableHeight) {
            // For example, a real height of 2400 px and a usable height of 2280 px give 120 px;
            // equal heights give 0.
            return realHeight - usableHeight;
        }
        return 0;
    }
}
