/*
 * Runs when the personal-info request succeeds: it posts the result to shareLiveData and assigns
 * the same object to MMKVHelper.personal.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

/**
 * 个人信息成功回调
 */
class SharePersonalSuccess(private val viewModel: PersonalIndexViewModel) : (PersonalRsp) -> Unit {
    override fun invoke(personal: PersonalRsp) {
        viewModel.shareLiveData.postValue(personal)
        MMKVHelper.personal = personal
    }
}
