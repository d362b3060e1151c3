package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

private class PersonalSuccess(
    private val viewModel: PersonalIndexViewModel,
) : (PersonalRsp) -> Unit {
    override fun invoke(resp: PersonalRsp) {
        // Observers get the response first; it is then stored through MMKVHelper.
        viewModel.personalLiveData.postValue(resp)
        MMKVHelper.setPersonal(resp)
    }
}
