package com.prilelor.newenergyandroid.jiguang

import android.content.Intent
import com.prilelor.newenergyandroid.utils.MMKVHelper

object JPushExtras {
    /**
     * The extras (a JSON object such as {"orderCode":"…"}) of the tapped push notification that
     * opened the screen of [intent]. JPushReceiver and PushService store them on the tap; they are
     * handed out once and then cleared, so a later plain start of a screen reads its own extras.
     * Null when no notification tap is pending.
     */
    @JvmStatic
    fun handleOpenClick(intent: Intent?): String? {
        val message = MMKVHelper.getJPushMessage()
        if (message.isEmpty() || message == "null") return null
        MMKVHelper.setJPushMessage("")
        return message
    }
}
