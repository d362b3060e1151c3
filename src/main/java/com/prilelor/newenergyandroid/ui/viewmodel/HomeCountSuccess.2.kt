package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.HomeCountRsp

class HomeCountSuccess(private val model: PersonalIndexViewModel) : (HomeCountRsp) -> Unit {
    override fun invoke(value: HomeCountRsp) {
        // Posts the raw response without a Resource wrapper.
        model.homeCountLiveData.postValue(value)
    }
}
