/*
 * On failure, has the view model parse the error, then posts Resource.failure(null) to
 * baseDictLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class BaseDictDataFailureHandler(private val viewModel: AddCarViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.baseDictLiveData.postValue(Resource.failure(null))
    }

}
