package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

private class MyCarListSuccess(
    private val viewModel: PersonalIndexViewModel,
) : (List<MyCar>?) -> Unit {
    /**
     * A null response posts null; the stable sort keeps server order among equal cars.
     */
    override fun invoke(resp: List<MyCar>?) {
        // Default car is listed first
        viewModel.myCarLiveData.postValue(resp?.sortedByDescending { it.defaultCar }?.toMutableList())
    }
}
