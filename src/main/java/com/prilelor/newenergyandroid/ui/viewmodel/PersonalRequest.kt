package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.zhan.mvvm.bean.KResponse

class PersonalRequest(private val viewModel: DeviceMainViewModel) {

    /**
     * Each invoke makes a new repository call with no arguments.
     */
    suspend operator fun invoke(): KResponse<PersonalRsp> {
        return viewModel.repository.personal()
    }
}
