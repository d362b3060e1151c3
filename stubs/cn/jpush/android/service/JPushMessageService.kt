// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls.
package cn.jpush.android.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import cn.jpush.android.api.NotificationMessage

abstract class JPushMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
    }
}
