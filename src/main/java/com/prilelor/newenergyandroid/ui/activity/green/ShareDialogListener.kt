/*
 * Both WeChat share callbacks, friend chat and moments, report the same share success to the view
 * model with the activity and station ids currently stored on the activity.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import com.prilelor.newenergyandroid.ui.dialog.ShareDialog

/**
 * 分享对话框监听器
 * 
 * 处理:
 * - onWechat: 微信好友分享成功回调
 * - onFriendsCircle: 微信朋友圈分享成功回调
 */
internal class ShareDialogListener(
    private val activity: GreenHomeActivity
) : ShareDialog.OnDialogListener {
    override fun onWechat() {
    activity.greenViewModel.greenElectricityShareSuccess(activity.activityId, activity.stationId)
    }
    override fun onFriendsCircle() {
    activity.greenViewModel.greenElectricityShareSuccess(activity.activityId, activity.stationId)
    }
}
