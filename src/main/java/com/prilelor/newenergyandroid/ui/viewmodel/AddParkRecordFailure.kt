/*
 * Failure callbacks for adding a park record, one for each of the two view models.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 添加停车记录失败回调
 */
class AddParkRecordFailure(private val viewModel: MyOrderDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        // Observers see null on failure, and postValue lets this run off the main thread.
        viewModel.addParkRecordLiveData.postValue(null)
    }
}

internal class PaymentViewModelAddParkRecordFailure(private val viewModel: PaymentViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it)
    }
}
