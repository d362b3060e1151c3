package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: MyCarListSuccess
 */
internal class MyCarListSuccess(
    private val viewModel: ChargeSelectionViewModel
) : (List<MyCar>?) -> Unit {
    override fun invoke(p1: List<MyCar>?) {
        //进行默认车排序操作
        val sortedList = p1?.sortedByDescending { it.defaultCar }
        viewModel.carListLiveData.postValue(
            Resource.success(sortedList?.toMutableList())
        )
    }
}
