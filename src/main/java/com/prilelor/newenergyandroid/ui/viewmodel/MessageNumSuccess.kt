/*
 * Adds up the unread counts across all categories in a response and posts the total to the
 * EVENT_MSG_NUM LiveEventBus channel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.ListCategory

object MessageNumSuccess : (BaseParkResponse<List<ListCategory>>?) -> Unit {
    override fun invoke(response: BaseParkResponse<List<ListCategory>>?) {
        var num = 0
        response?.data?.forEach {
            val count = it.countUnread
            // Null, empty and non-positive counts are skipped, and a null response posts 0; for
            // counts "3", null, "-1" and "2" the total is 5.
            if (!count.isNullOrEmpty() && count.toInt() > 0) {
                num += count.toInt()
            }
        }
        LiveEventBus.get<Any>("EVENT_MSG_NUM").post(num)
    }
}
