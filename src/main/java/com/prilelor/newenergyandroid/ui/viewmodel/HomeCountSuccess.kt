package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.HomeCountRsp

private class HomeCountSuccess(private val viewModel: CommonNaviViewModel) :
    Function1<HomeCountRsp, Unit> {
    override fun invoke(it: HomeCountRsp) {
        // Posted as the raw response, not wrapped in Resource.
        viewModel.homeCountLiveData.postValue(it)
    }
}
