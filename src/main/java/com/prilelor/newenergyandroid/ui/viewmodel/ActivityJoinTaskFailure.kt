/*
 * Reports a failed activity-join request by parsing the Throwable with false as the second
 * argument and posting the result as a failure Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class ActivityJoinTaskFailure(private val viewModel: PaymentViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val failure = viewModel.parseHttpException(it, false)
        viewModel.activityJoinTaskLiveData.postValue(Resource.failure(failure))
    }
}
