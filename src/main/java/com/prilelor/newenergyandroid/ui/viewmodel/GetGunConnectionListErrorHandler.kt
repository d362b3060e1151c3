/*
 * On a failed gun-connection-list call, posts the message from the one-argument
 * parseHttpException(e) as Resource.failure to getGunConnectionListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class GetGunConnectionListErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val message = viewModel.parseHttpException(e)
        viewModel.getGunConnectionListLiveData.postValue(Resource.failure(message))
    }
}
