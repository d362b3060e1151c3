/*
 * Wraps the add-car request as a suspend function object whose result is the string response from
 * the view model's repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddCarRO
import com.zhan.mvvm.bean.KResponse

class AddCarCall(
    private val viewModel: ChargingViewModel,
    private val addCarRO: AddCarRO
) : suspend () -> KResponse<String> {
    override suspend fun invoke(): KResponse<String> {
        return viewModel.repository.addCar(addCarRO)
    }
}
