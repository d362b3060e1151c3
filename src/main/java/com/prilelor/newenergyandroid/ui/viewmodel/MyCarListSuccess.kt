/*
 * Success handlers for the car-list request of six view models. Each reorders the cars with
 * sortedByDescending on defaultCar and posts the result to its view model's car LiveData; a null
 * list stays null through the ?. calls and is posted as null. The sort is stable, so for cars A,
 * B, C where only B has the higher defaultCar value, the result is B, A, C.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: MyCarListSuccess
 */
internal class MyCarListSuccess(
    private val viewModel: ChargeSelectionViewModel
) : (List<MyCar>?) -> Unit {
    override fun invoke(cars: List<MyCar>?) {
        //进行默认车排序操作
        val sortedList = cars?.sortedByDescending { it.defaultCar }
        // Wrapped in Resource.success even when cars is null, so observers receive a success
        // carrying null data rather than a failure.
        viewModel.carListLiveData.postValue(
            Resource.success(sortedList?.toMutableList())
        )
    }
}

/**
 * 查询我的车辆列表，默认车辆排在前面 [MyOrderDetailViewModel.carListLiveData]
 */
class MyOrderDetailViewModelMyCarListSuccess(private val viewModel: MyOrderDetailViewModel) : (List<MyCar>?) -> Unit {
    override fun invoke(result: List<MyCar>?) {
        val data = result?.sortedByDescending { it.defaultCar }
        viewModel.carListLiveData.postValue(Resource.success(data?.toMutableList()))
    }
}

class PaymentViewModelMyCarListSuccess(
    private val viewModel:PaymentViewModel
) : Function1<List<MyCar>?, Unit> {
    override fun invoke(cars: List<MyCar>?) {
        val list = cars?.sortedByDescending{ it.defaultCar}

        // Posted without a Resource wrapper, unlike the ChargeSelection and MyOrderDetail
        // handlers, so observers get the list or null directly.
        viewModel.carListLiveData.postValue(list?.toMutableList())
    }
}

/**
 * Declared private, so only code in this file can reach it; it posts to myCarLiveData rather than
 * carListLiveData.
 */
private class PersonalIndexViewModelMyCarListSuccess(
    private val viewModel: PersonalIndexViewModel,
) : (List<MyCar>?) -> Unit {
    override fun invoke(resp: List<MyCar>?) {
        // Default car is listed first
        viewModel.myCarLiveData.postValue(resp?.sortedByDescending { it.defaultCar }?.toMutableList())
    }
}

internal class PersonalPileViewModelMyCarListSuccess(private val viewModel: PersonalPileViewModel) : Function1<List<MyCar>?, Unit> {
    override fun invoke(list: List<MyCar>?) {
        viewModel.run {
            // run only makes the view model the receiver so carListLiveData resolves on it.
            carListLiveData.postValue(list?.sortedByDescending { car -> car.defaultCar }?.toMutableList())
        }
    }
}

class ChargingViewModelMyCarListSuccess(private val viewModel: ChargingViewModel) : (List<MyCar>?) -> Unit {
    override fun invoke(list: List<MyCar>?) {
        // Default car first, as on the other car lists; ChargingViewModel keeps the plain list.
        viewModel.carListLiveData.postValue(list?.sortedByDescending { it.defaultCar })
    }
}
