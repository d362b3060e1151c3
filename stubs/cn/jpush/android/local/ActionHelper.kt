// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls.
// No push arrives through the stand-in, so the default handling has nothing to show.
package cn.jpush.android.local

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage

class ActionHelper private constructor() {
    fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
    }

    fun onMessage(context: Context?, message: CustomMessage?) {
    }

    companion object {
        private val instance = ActionHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
