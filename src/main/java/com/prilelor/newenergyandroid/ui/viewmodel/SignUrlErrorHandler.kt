/*
 * Turns a sign URL request failure into a message through the view model's HTTP error parser, then
 * posts that message to the sign URL LiveData as a failure Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class SignUrlErrorHandler(
    private val viewModel: DeviceMainViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(data: Throwable) {
        val message = viewModel.parseHttpException(data, false)
        viewModel.signUrlLiveData.postValue(Resource.failure(message))
    }
}
