/*
 * Posts the whole BaseParkResponse to plateVinOnly without reading its PlateNumberAndVinCodeRsp
 * payload, so checking the response is left to plateVinOnly's observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.PlateNumberAndVinCodeRsp

class PlateNumberAndVinCodeSuccessHandler(private val viewModel: AddCarViewModel) :
    (BaseParkResponse<PlateNumberAndVinCodeRsp>) -> Unit {
    override fun invoke(response: BaseParkResponse<PlateNumberAndVinCodeRsp>) {
        viewModel.plateVinOnly.postValue(response)
    }

}
