/*
 * Function object that wraps a paged TestOrderPageDTO response in a success Resource and posts it
 * to the view model's testOrderListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestOrderPageDTO

internal class OrderListSuccessHandler(private val viewModel: OrderListViewModel) :
    (BasePageResponse<TestOrderPageDTO>) -> Unit {
    override fun invoke(response: BasePageResponse<TestOrderPageDTO>) {
        // postValue can be called off the main thread, and if several posts arrive before the main
        // thread runs, observers see only the latest.
        viewModel.testOrderListLiveData.postValue(
            Resource.success(
                response
            )
        )
    }
}
