package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

internal class MyCarListSuccess(private val viewModel: PersonalPileViewModel) : Function1<List<MyCar>?, Unit> {
    override fun invoke(list: List<MyCar>?) {
        viewModel.run {
            // A null list posts null; the stable sort keeps server order among equal defaultCar
            // values.
            carListLiveData.postValue(list?.sortedByDescending { car -> car.defaultCar }?.toMutableList())
        }
    }
}
