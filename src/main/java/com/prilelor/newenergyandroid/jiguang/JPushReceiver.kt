/*
 * Handles JPush events: opening a notification resets the icon badge to zero and stores the
 * notification extras through MMKVHelper before the base receiver runs, while arriving
 * notifications and custom messages go straight to ActionHelper.
 */
package com.prilelor.newenergyandroid.jiguang

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.local.ActionHelper
import cn.jpush.android.service.JPushMessageReceiver
import com.prilelor.newenergyandroid.utils.MMKVHelper

class JPushReceiver : JPushMessageReceiver() {
    override fun onNotifyMessageOpened(
        p0: Context?,
        p1: NotificationMessage?
    ) {
        JPushInterface.setBadgeNumber(
            p0,
            0
        )
        //打开推送，将bundle存入mmkv
        p1?.let { it ->
            MMKVHelper.setJPushMessage(it.notificationExtras)
        }
        super.onNotifyMessageOpened(
            p0,
            p1
        )
    }

    override fun onNotifyMessageArrived(
        p0: Context?,
        p1: NotificationMessage?
    ) {
        ActionHelper.getInstance().onNotifyMessageArrived(p0, p1)
    }

    override fun onMessage(
        p0: Context?,
        p1: CustomMessage
    ) {
        ActionHelper.getInstance().onMessage(p0, p1)
    }
}
