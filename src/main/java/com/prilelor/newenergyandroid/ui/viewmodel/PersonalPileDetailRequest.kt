/*
 * Fetches the pile detail for the view model's deviceId, which is read when invoke runs rather
 * than at construction.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.zhan.mvvm.bean.KResponse

class PersonalPileDetailRequest(private val viewModel: DeviceMainViewModel) {

    suspend operator fun invoke(): KResponse<PersonalPileDetail> {
        return viewModel.repository.personalPileDetail(viewModel.deviceId)
    }
}
