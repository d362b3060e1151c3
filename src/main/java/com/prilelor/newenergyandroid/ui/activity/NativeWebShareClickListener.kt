/*
 * On click, opens the share dialog with the activity's current shareItem, or does nothing if none
 * is set. Clicks stay blocked for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

internal class NativeWebShareClickListener(private val view: View, private val activity: NativeCommonWebActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        activity.shareItem?.apply {
            activity.showShareDialog(this)
        }
        view.postDelayed(NativeWebShareClickReenable(view), 1500)
    }
}
