/*
 * Success callback for the order park-result query, posting the result wrapped in Resource.success
 * to queryParkRecordLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ParkResultRsp
import com.prilelor.newenergyandroid.model.Resource

/**
 * 订单停车结果查询成功回调
 */
class ParkRecordQuerySuccess(private val viewModel: MyOrderDetailViewModel) : (ParkResultRsp) -> Unit {
    override fun invoke(result: ParkResultRsp) {
        viewModel.queryParkRecordLiveData.postValue(Resource.success(result))
    }
}
