/*
 * Publishes a successful activity-join response as a success Resource, using postValue so this can
 * run off the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ActivityJoinTaskRO
import com.prilelor.newenergyandroid.model.Resource

internal class ActivityJoinTaskSuccess(private val viewModel: PaymentViewModel) :
    (ActivityJoinTaskRO) -> Unit {
    override fun invoke(response: ActivityJoinTaskRO) {
        viewModel.activityJoinTaskLiveData.postValue(Resource.success(response))
    }
}
