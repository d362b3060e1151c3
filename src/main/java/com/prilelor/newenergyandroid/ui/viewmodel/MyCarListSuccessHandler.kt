/*
 * Sorts received cars with MyCarListDefaultCarComparator and posts them to carListLiveData as a
 * successful mutable list. The sort is stable, and null input posts null data.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource

class MyCarListSuccessHandler(private val viewModel: AddCarViewModel) :
    (List<MyCar>?) -> Unit {
    override fun invoke(cars: List<MyCar>?) {

        var list = cars?.sortedWith(MyCarListDefaultCarComparator())
        viewModel.carListLiveData.postValue(Resource.success(list?.toMutableList()))
    }

}
