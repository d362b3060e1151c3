/*
 * Supplies the suspend request step for personal info: it ignores the given CoroutineScope and
 * returns the repository's personal() response unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 个人信息请求闭包
 */
class SharePersonalRequest(private val viewModel: PersonalIndexViewModel) : suspend (CoroutineScope) -> KResponse<PersonalRsp> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<PersonalRsp> {
        return viewModel.repository.personal()
    }
}
