/*
 * On click, steps the web view back one page if it has history, otherwise finishes the activity.
 * The view stays unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

internal class NativeWebBackOrCloseClickListener(private val view: View, private val activity: NativeCommonWebActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        if (activity.binding.wbCommonWeb.canGoBack())
            activity.binding.wbCommonWeb.goBack()
        else
            activity.finish()
        view.postDelayed(NativeWebBackOrCloseReenable(view), 1500)
    }
}
