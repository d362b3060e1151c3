package com.prilelor.newenergyandroid.utils.engine

import android.content.Context
import android.graphics.Color
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

object ImageLoaderUtils {

    /** PictureSelector in white: white title and bottom bars with dark text and a dark status bar font. */
    fun whiteStyle(context: Context): PictureSelectorStyle = PictureSelectorStyle().apply {
        titleBarStyle = TitleBarStyle().apply {
            setTitleBackgroundColor(Color.WHITE)
            setTitleTextColor(Color.BLACK)
            setTitleCancelTextColor(Color.BLACK)
            setDisplayTitleBarLine(true)
        }
        selectMainStyle = SelectMainStyle().apply {
            setStatusBarColor(Color.WHITE)
            setDarkStatusBarBlack(true)
            setMainListBackgroundColor(Color.WHITE)
        }
        bottomBarStyle = BottomNavBarStyle().apply {
            setBottomNarBarBackgroundColor(Color.WHITE)
            setBottomPreviewNormalTextColor(Color.BLACK)
            setBottomEditorTextColor(Color.BLACK)
        }
    }
}
