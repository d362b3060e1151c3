/*
 * Three success callbacks each post a PersonalRsp to a view model's LiveData, then save it with
 * MMKVHelper.setPersonal. They serve CommonNaviViewModel, DeviceMainViewModel and
 * PersonalIndexViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

internal class PersonalSuccess(private val viewModel: CommonNaviViewModel) : Function1<PersonalRsp, Unit> {
    override fun invoke(it: PersonalRsp) {
        viewModel.personalLiveData.postValue(it)
        MMKVHelper.setPersonal(it)
    }

}

class DeviceMainViewModelPersonalSuccess(private val viewModel: DeviceMainViewModel) : (PersonalRsp) -> Unit {
    override fun invoke(data: PersonalRsp) {
        viewModel.setPersonaliveData.postValue(data)
        MMKVHelper.setPersonal(data)
    }
}

/**
 * Being private at top level, this class can only be created inside this file.
 */
private class PersonalIndexViewModelPersonalSuccess(
    private val viewModel: PersonalIndexViewModel,
) : (PersonalRsp) -> Unit {
    override fun invoke(resp: PersonalRsp) {
        viewModel.personalLiveData.postValue(resp)
        MMKVHelper.setPersonal(resp)
    }
}
