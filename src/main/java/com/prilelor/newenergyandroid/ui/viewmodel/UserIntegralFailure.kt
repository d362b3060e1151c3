/*
 * Turns a failure into a message through parseHttpException and posts it as Resource.failure to
 * getUserIntegralLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class UserIntegralFailure(private val viewModel: CommonNaviViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        val errorMsg = viewModel.parseHttpException(it)
        viewModel.getUserIntegralLiveData.postValue(Resource.failure(errorMsg))
    }
}
