/*
 * Failure callback for the OBS upload: it turns the Throwable into a message through
 * parseHttpException and posts a failure Resource to uploadObsLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class UploadObsFailure(private val viewModel: IDCardViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        val msg: String = viewModel.parseHttpException(t, false)
        viewModel.uploadObsLiveData.postValue(Resource.failure(msg))
    }
}
