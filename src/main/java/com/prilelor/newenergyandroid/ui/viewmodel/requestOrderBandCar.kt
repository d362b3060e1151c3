/*
 * Binds a car through the repository, returning null without any request when carInfo.id is null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeCarBindRO
import com.prilelor.newenergyandroid.model.MyCar

suspend fun ChargingViewModel.requestOrderBandCar(
        carInfo: MyCar,
        isDischarge: Boolean,
        dischargeCarBindRO: DischargeCarBindRO,
        orderCode: String
    ) = carInfo.id?.let {
        // Discharge binds send only dischargeCarBindRO; orderCode and the id reach only
        // orderBandCar.
        if (isDischarge) {
            repository.disOrderBandCar(dischargeCarBindRO)
        } else repository.orderBandCar(orderCode, it)
    }
