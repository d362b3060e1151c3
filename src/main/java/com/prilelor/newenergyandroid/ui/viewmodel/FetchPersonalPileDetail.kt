/*
 * Suspending fetch of one pile's detail that passes the device id through to the view model's
 * repository unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.zhan.mvvm.bean.KResponse

suspend fun fetchPersonalPileDetail(model: CommonNaviViewModel, deviceId: String): KResponse<PersonalPileDetail> =
    model.repository.personalPileDetail(deviceId)
