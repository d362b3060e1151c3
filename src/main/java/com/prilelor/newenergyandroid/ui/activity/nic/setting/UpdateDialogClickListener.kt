/*
 * On tap, makes the view unclickable, calls the activity's showUpdateDialog, then posts
 * UpdateDialogClickEnabler to restore clickability after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击升级
 */
class UpdateDialogClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.showUpdateDialog()
        clickedView.postDelayed(UpdateDialogClickEnabler(clickedView), 1500)
    }
}
