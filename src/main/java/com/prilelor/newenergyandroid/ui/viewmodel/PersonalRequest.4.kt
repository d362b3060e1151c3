package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.zhan.mvvm.bean.KResponse

private suspend fun PersonalIndexViewModel.personalRequest(): KResponse<PersonalRsp> {
    // Fetches the personal data wrapped in a KResponse; takes no arguments.
    return repository.personal()
}
