/*
 * On failure, has the view model parse the error, then posts "2" to addCarLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class AddCarFailureHandler(private val viewModel: AddCarViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.addCarLiveData.postValue("2")
    }

}
