package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

private class PersonalSuccess(private val viewModel: CommonNaviViewModel) : Function1<PersonalRsp, Unit> {
    override fun invoke(it: PersonalRsp) {
        // Both publishes the profile to observers and stores it through MMKVHelper.
        viewModel.personalLiveData.postValue(it)
        MMKVHelper.setPersonal(it)
    }

}
