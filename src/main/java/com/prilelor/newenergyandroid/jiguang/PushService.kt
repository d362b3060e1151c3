/*
 * On a tapped JPush notification, records the open time, clears the badge and passes the extras to
 * MMKVHelper before the base handling runs.
 */
package com.prilelor.newenergyandroid.jiguang

import android.content.Context

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.prilelor.newenergyandroid.utils.MMKVHelper

/**
 * @desc 極光推送服務
 */
class PushService : JPushMessageService() {

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        MMKVHelper.saveBackGroundTime("${System.currentTimeMillis()}")
        JPushInterface.setBadgeNumber(context, 0);
        // A null message skips only the extras step; the time and badge still change.
        if (message != null)
            MMKVHelper.setJPushMessage(message.notificationExtras)
        super.onNotifyMessageOpened(context, message)
    }

}
