/*
 * Signals a finished deletion by posting true, without reading the reply string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class DeleteDeviceSuccess(
    private val viewModel: AccountViewModel
) : (String) -> Unit {
    override fun invoke(rsp: String) {
        viewModel.delDeviceLiveData.postValue(true)
    }
}
