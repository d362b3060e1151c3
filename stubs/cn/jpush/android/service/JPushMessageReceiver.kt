// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage

abstract class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }

    open fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
    }

    open fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
    }

    open fun onMessage(context: Context?, message: CustomMessage) {
    }
}
