/*
 * Runs when the test-order page request fails: it turns the error into a message with the view
 * model's parseHttpException and posts a failure Resource to testOrderListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * 测试订单分页失败回调
 */
class TestOrderPageFailure(private val viewModel: PersonalIndexViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val appErrorMessage = viewModel.parseHttpException(e, false)
        viewModel.testOrderListLiveData.postValue(Resource.failure(appErrorMessage))
    }
}
