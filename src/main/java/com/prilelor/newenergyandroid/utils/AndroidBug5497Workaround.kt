package com.prilelor.newenergyandroid.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * adjustResize does nothing for a full-screen (translucent status bar) window, so a web page's
 * input stays under the keyboard. This shrinks the content view to the visible area whenever it
 * changes.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val child: View = (activity.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0)
    private val frameLayoutParams = child.layoutParams
    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val rect = Rect()
        child.getWindowVisibleDisplayFrame(rect)
        val usableHeightNow = rect.bottom
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
