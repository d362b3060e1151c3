/*
 * Function object that turns a Throwable into a failure Resource, using the view model's
 * parseHttpException, and posts it to testOrderListLiveData, the LiveData the list success handler
 * also fills.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class OrderListFailureHandler(private val viewModel: OrderListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val parseHttpException = viewModel.parseHttpException(e)
        viewModel.testOrderListLiveData.postValue(Resource.failure(parseHttpException))
    }

}
