/*
 * Supplies the suspend request step for one page of test orders between the given start and end
 * time strings; the CoroutineScope argument is not used.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.TestReport
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 测试订单分页请求闭包
 */
class TestOrderPageRequest(private val viewModel: PersonalIndexViewModel, private val page: Int, private val orderStartTime: String, private val orderEndTime: String) : suspend (CoroutineScope) -> KResponse<BasePageResponse<TestReport>> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<BasePageResponse<TestReport>> {
        // The page size is fixed at 10 for every request.
        return viewModel.repository.testOrderPage(page, 10, orderStartTime, orderEndTime)
    }
}
