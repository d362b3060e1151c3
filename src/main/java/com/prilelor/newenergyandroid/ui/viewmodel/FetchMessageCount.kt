/*
 * Suspending fetch that returns the unread message count response straight from the view model's
 * repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MessageCount
import com.zhan.mvvm.bean.KResponse

suspend fun fetchMessageCount(model: CommonNaviViewModel): KResponse<MessageCount> =
    model.repository.messageCount()
