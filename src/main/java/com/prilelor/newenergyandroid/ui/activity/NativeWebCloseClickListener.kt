/*
 * On click, finishes the web activity and blocks further clicks on the view until a runnable
 * re-enables it 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

internal class NativeWebCloseClickListener(private val view: View, private val activity: NativeCommonWebActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        activity.finish()
        view.postDelayed(NativeWebCloseClickReenable(view), 1500)
    }
}
