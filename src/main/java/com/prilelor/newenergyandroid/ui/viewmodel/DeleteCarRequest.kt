/*
 * Holds a car id; invoking it suspends on the repository's deleteCar call.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

class DeleteCarRequest(
    private val viewModel: AddCarViewModel,
    private val carId: String
) {
    suspend operator fun invoke(): KResponse<String> =
        viewModel.repository.deleteCar(carId)

}
