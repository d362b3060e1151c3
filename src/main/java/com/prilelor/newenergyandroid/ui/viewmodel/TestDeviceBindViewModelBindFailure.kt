/*
 * Failure callback for device binding: it parses the throwable, which may be null, into a message
 * and posts it to bindLiveData as a failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class TestDeviceBindViewModelBindFailure(private val viewModel: TestDeviceBindViewModel) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        val message = viewModel.parseHttpException(it, false)
        viewModel.bindLiveData.postValue(Resource.failure(message))
    }
}
