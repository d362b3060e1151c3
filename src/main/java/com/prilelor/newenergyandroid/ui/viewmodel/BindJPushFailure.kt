/*
 * Failure handler that posts false to jPushLiveData and ignores the thrown exception.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class BindJPushFailure(
    private val viewModel: LoginViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.jPushLiveData.postValue(false)
    }
}
