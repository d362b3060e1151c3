/*
 * Suspends on repository.personal() and returns its PersonalRsp KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import com.prilelor.newenergyandroid.model.PersonalRsp

internal suspend fun CommonNaviViewModel.checkMRequest(): KResponse<PersonalRsp> {
       return repository.personal()
}
