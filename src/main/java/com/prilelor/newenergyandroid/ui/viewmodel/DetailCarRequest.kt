/*
 * Holds a car id; invoking it suspends on the repository's detailCar call and returns a KResponse
 * wrapping a MyCar.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse

class DetailCarRequest(
    private val viewModel: AddCarViewModel,
    private val carId: String
) {
    suspend operator fun invoke(): KResponse<MyCar> {

        return  viewModel.repository.detailCar(carId)

    }
}
