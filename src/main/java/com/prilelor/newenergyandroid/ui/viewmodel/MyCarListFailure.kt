/*
 * Failure handlers for the car-list request of five view models. Each passes the throwable to its
 * view model's parseHttpException; the ChargeSelectionViewModel and MyOrderDetailViewModel
 * handlers also post a failure Resource to carListLiveData, while the other three leave their car
 * list as it was.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: MyCarListFailure
 */
internal class MyCarListFailure(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        // Posting a failure replaces whatever list carListLiveData held, so observers see the load
        // as failed rather than keeping stale cars.
        viewModel.carListLiveData.postValue(
            Resource.failure("")
        )
    }
}

/**
 * 查询我的车辆列表失败
 */
class MyOrderDetailViewModelMyCarListFailure(private val viewModel: MyOrderDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        viewModel.parseHttpException(ex)
        viewModel.carListLiveData.postValue(Resource.failure(""))
    }
}

/**
 * Posts nothing, so PaymentViewModel.carListLiveData keeps the value it last held.
 */
class PaymentViewModelMyCarListFailure(
    private val viewModel: PaymentViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}

internal class PersonalPileViewModelMyCarListFailure(private val viewModel: PersonalPileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        viewModel.run {
            parseHttpException(err)
        }
    }
}

class ChargingViewModelMyCarListFailure(private val viewModel: ChargingViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only the error is shown; carListLiveData keeps its last list.
        viewModel.parseHttpException(e)
    }
}
