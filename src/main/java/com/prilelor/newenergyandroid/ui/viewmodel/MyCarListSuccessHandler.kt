package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource

class MyCarListSuccessHandler(private val viewModel: AddCarViewModel) :
    (List<MyCar>?) -> Unit {
    override fun invoke(p1: List<MyCar>?) {

        // The sort is stable, so equal defaultCar values keep response order; a null list stays
        // null.
        var list = p1?.sortedWith(MyCarListDefaultCarComparator())
        viewModel.carListLiveData.postValue(Resource.success(list?.toMutableList()))
    }

}
