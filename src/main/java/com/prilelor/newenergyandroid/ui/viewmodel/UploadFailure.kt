/*
 * Failure callback for the plain upload: it turns the Throwable into a message through
 * parseHttpException and posts a failure Resource to uploadLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class UploadFailure(private val viewModel: IDCardViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val msg: String = viewModel.parseHttpException(throwable, false)

        viewModel.uploadLiveData.postValue(Resource.failure(msg))
    }
}
