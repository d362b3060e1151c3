/*
 * Suspending fetch that hands back the personal response from the view model's repository
 * unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.zhan.mvvm.bean.KResponse

suspend fun fetchPersonal(model: CommonNaviViewModel): KResponse<PersonalRsp> =
    model.repository.personal()
