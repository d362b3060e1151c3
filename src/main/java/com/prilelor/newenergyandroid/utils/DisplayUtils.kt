/*
 * Reports the default display's full pixel width and height through static helpers. Each call
 * looks up the window manager again through getDisplay, and nothing is cached.
 */
package com.prilelor.newenergyandroid.utils

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.WindowManager

class DisplayUtils {

    companion object {

        /**
         * 获取手机屏幕宽度
         *
         * @param context
         * @return
         */
        fun getScreenWidthPixels(context: Context): Int {
            val point = Point()
            // getRealSize counts the whole display, system bars included, so the result can be
            // larger than the app window's usable area.
            getDisplay(context).getRealSize(point)
            return point.x
        }

        /**
         * 获取手机屏幕的高度
         *
         * @param context
         * @return
         */
        fun getScreenHeightPixels(context: Context): Int {
            val point = Point()
            getDisplay(context).getRealSize(point)
            return point.y
        }

        private fun getDisplay(context: Context): Display {
            // The lookup goes through the application context, whatever kind of context the caller
            // passes in.
            val applicationContext = context.applicationContext
            val wm = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay
        }

    }

}
