package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * 查询我的车辆列表失败
 */
class MyCarListFailure(private val viewModel: MyOrderDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        viewModel.parseHttpException(ex)
        // The parsed error is discarded; the failure always carries an empty string instead.
        viewModel.carListLiveData.postValue(Resource.failure(""))
    }
}
