/*
 * Two success callbacks post a HomeCountRsp to homeCountLiveData, one on CommonNaviViewModel and
 * one on PersonalIndexViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.HomeCountRsp

internal class HomeCountSuccess(private val viewModel: CommonNaviViewModel) :
    Function1<HomeCountRsp, Unit> {
    override fun invoke(it: HomeCountRsp) {
        // postValue works from any thread, and only the latest value reaches observers if several
        // arrive before dispatch.
        viewModel.homeCountLiveData.postValue(it)
    }
}

class PersonalIndexViewModelHomeCountSuccess(private val model: PersonalIndexViewModel) : (HomeCountRsp) -> Unit {
    override fun invoke(value: HomeCountRsp) {
        model.homeCountLiveData.postValue(value)
    }
}
