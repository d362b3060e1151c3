/*
 * Failure callback for the order park-result query.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * 订单停车结果查询失败回调
 */
class ParkRecordQueryFailure(private val viewModel: MyOrderDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        viewModel.parseHttpException(ex)
        // The result of parseHttpException is not kept, so observers receive
        // Resource.failure(null) through postValue.
        viewModel.queryParkRecordLiveData.postValue(Resource.failure(null))
    }
}
