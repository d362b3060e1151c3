/*
 * Posts true to stopChargeLiveData on success and ignores the returned string, even when it is
 * null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class StopChargeSuccessHandler(
    private val viewModel: DeviceMainViewModel
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.stopChargeLiveData.postValue(true)
    }

}
