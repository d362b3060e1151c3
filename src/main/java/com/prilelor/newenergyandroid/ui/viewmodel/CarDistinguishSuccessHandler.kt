/*
 * Posts the driver-licence recognition response unchanged, null included, to
 * carDistinguishLiveData. It then asks the view model to refresh the car times count.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.DriverLicenseRsp

internal class CarDistinguishSuccessHandler(private val viewModel: IDCardViewModel) :
    (BaseParkResponse<DriverLicenseRsp>?) -> Unit {
    override fun invoke(response: BaseParkResponse<DriverLicenseRsp>?) {
        viewModel.carDistinguishLiveData.postValue(response)
        viewModel.carDistinguishTimes()
    }
}
