package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

class PersonalSuccess(private val viewModel: DeviceMainViewModel) : (PersonalRsp) -> Unit {
    override fun invoke(data: PersonalRsp) {
        // postValue delivers asynchronously, so observers may run after the MMKV write below.
        viewModel.setPersonaliveData.postValue(data)
        MMKVHelper.setPersonal(data)
    }
}
