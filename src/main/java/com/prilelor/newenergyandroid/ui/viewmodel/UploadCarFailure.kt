/*
 * Failure callback for the car upload: it turns the Throwable into a message with the view model's
 * parseHttpException and posts a failure Resource to uploadCarLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class UploadCarFailure(private val viewModel: IDCardViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        val msg: String = viewModel.parseHttpException(t, false)
        viewModel.uploadCarLiveData.postValue(Resource.failure(msg))
    }
}
