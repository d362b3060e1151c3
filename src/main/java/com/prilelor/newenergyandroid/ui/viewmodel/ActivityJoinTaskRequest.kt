/*
 * Holds an order code and, when invoked as a suspend call, asks the view model's repository to
 * join the activity for that code, returning its KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ActivityJoinTaskRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class ActivityJoinTaskRequest(private val viewModel: PaymentViewModel, private val orderCode: String) :
    suspend (CoroutineScope) -> KResponse<ActivityJoinTaskRO> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<ActivityJoinTaskRO> {
        return viewModel.repository.activityJoinTask(orderCode)
    }
}
