/*
 * Holds a plate number, vinCode and id. Invoking it suspends on repository.plateNumberAndVinCode
 * with them in that order and returns a KResponse wrapping a BaseParkResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.PlateNumberAndVinCodeRsp
import com.zhan.mvvm.bean.KResponse

class PlateNumberAndVinCodeRequest(
    private val viewModel: AddCarViewModel,
    private val plateNumber: String,
    private val vinCode: String,
    private val id: String
) {
    suspend operator fun invoke(): KResponse<BaseParkResponse<PlateNumberAndVinCodeRsp>> =
        viewModel.repository.plateNumberAndVinCode(plateNumber, vinCode, id)
}
