/*
 * On tap, turns the view's clickability off, calls the activity's toGroundingProtection, and posts
 * GroundingProtectionClickEnabler to restore it after a 1500 ms delay.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击接地保护检测
 */
class GroundingProtectionClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toGroundingProtection()
        clickedView.postDelayed(GroundingProtectionClickEnabler(clickedView), 1500)
    }
}
