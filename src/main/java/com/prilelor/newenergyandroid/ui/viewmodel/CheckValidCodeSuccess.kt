/*
 * Posts the server's string reply from a valid-code check to checkValidCodeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class CheckValidCodeSuccess(
    private val viewModel: AccountViewModel
) : (String) -> Unit {
    override fun invoke(rsp: String) {
        viewModel.checkValidCodeLiveData.postValue(rsp)
    }
}
