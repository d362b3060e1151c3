package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource

/**
 * 查询我的车辆列表，默认车辆排在前面 [MyOrderDetailViewModel.carListLiveData]
 */
class MyCarListSuccess(private val viewModel: MyOrderDetailViewModel) : (List<MyCar>?) -> Unit {
    override fun invoke(result: List<MyCar>?) {
        // The stable sort puts default cars first and keeps server order otherwise; a null list
        // stays null.
        val data = result?.sortedByDescending { it.defaultCar }
        viewModel.carListLiveData.postValue(Resource.success(data?.toMutableList()))
    }
}
