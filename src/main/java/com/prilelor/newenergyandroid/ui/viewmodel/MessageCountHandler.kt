/*
 * Callback for a message count result that broadcasts the unread count on an event bus and stores
 * it locally.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.model.MessageCount
import com.prilelor.newenergyandroid.utils.MMKVHelper

object MessageCountHandler : (MessageCount?) -> Unit {
    override fun invoke(count: MessageCount?) {
        LiveEventBus.get<Int?>("EVENT_MESSAGE_COUNT").post(count?.unreadCount)
        // A null count posts null on the bus but stores 0, so the stored value is never null.
        if (count == null) {
            MMKVHelper.setMsgUnreadCount(0)
        } else {
            MMKVHelper.setMsgUnreadCount(count.unreadCount)
        }
    }
}
