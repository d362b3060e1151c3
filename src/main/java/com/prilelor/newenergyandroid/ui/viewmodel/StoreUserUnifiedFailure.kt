/*
 * Handles a storeUserUnified failure by parsing the error and posting its message as a failure
 * Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class StoreUserUnifiedFailure(
    private val viewModel: PayListViewModel
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // The parsed result is not used here.
        viewModel.parseHttpException(error)
        // A null error posts nothing, so observers get no update, and a non-null error may still
        // carry a null message.
        error?.let { e ->
            viewModel.storeUserUnifiedLiveData.postValue(Resource.failure(e.message))
        }
    }
}
