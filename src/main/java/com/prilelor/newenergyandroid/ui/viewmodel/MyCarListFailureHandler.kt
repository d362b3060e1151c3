/*
 * On list failure, has the view model parse the error, then posts Resource.failure(null) to
 * carListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class MyCarListFailureHandler(private val viewModel: AddCarViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.carListLiveData.postValue(Resource.failure(null))
    }

}
