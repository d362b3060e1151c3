package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

class MyCarListSuccess(
    private val viewModel:PaymentViewModel
) : Function1<List<MyCar>?, Unit> {
    override fun invoke(p1: List<MyCar>?) {
        // sortedByDescending is stable, so cars with equal defaultCar keep their received order.
        val list = p1?.sortedByDescending{ it.defaultCar}

        viewModel.carListLiveData.postValue(list?.toMutableList())
    }
}
