/*
 * Runs when the test-order page request succeeds: it wraps the whole BasePageResponse in a success
 * Resource and posts it to testOrderListLiveData, the same LiveData the failure callback feeds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestReport

/**
 * 测试订单分页成功回调
 */
class TestOrderPageSuccess(private val viewModel: PersonalIndexViewModel) : (BasePageResponse<TestReport>) -> Unit {
    override fun invoke(result: BasePageResponse<TestReport>) {
        viewModel.testOrderListLiveData.postValue(Resource.success(result))
    }
}
