/*
 * On a failed password recovery, posts false to findPasswdLiveData and then hands the error to the
 * HTTP exception parser.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class FindBackPasswordFailure(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.findPasswdLiveData.postValue(false)
        viewModel.parseHttpException(error)
    }
}
