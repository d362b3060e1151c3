/*
 * On delete failure, only parses the error; delCarLiveData is not posted.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class DeleteCarFailureHandler(private val viewModel: AddCarViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }

}
