/*
 * Tap handler that disables the view, calls the activity's toGridAccount, then re-enables it
 * through GridAccountClickEnabler after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击电网账号
 */
class GridAccountClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toGridAccount()
        clickedView.postDelayed(GridAccountClickEnabler(clickedView), 1500)
    }
}
