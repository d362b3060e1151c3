/*
 * Sends the push binding request through the view model's repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.JPushBindRO
import com.zhan.mvvm.bean.KResponse

internal class BindJPushRequest(private val model: CommonNaviViewModel, private val jPushBindRO: JPushBindRO) {
    suspend operator fun invoke(): KResponse<String> {
        return model.repository.bindJPush(jPushBindRO)
    }
}

/**
 * Lets LoginViewModel make the same bind call directly on its own repository.
 */
internal suspend fun LoginViewModel.bindJPushRequest(ro: JPushBindRO) = repository.bindJPush(ro)
