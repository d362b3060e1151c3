/*
 * Wraps repository.vehicleCertificationUpdate as a suspend function type taking a CoroutineScope;
 * the scope is ignored and the KResponse is returned unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddCarRO
import com.zhan.mvvm.bean.KResponse

import kotlinx.coroutines.CoroutineScope

private class VehicleCertificationUpdateRequest(
    private val model: AddCarViewModel,
    private val myCar: AddCarRO
) : suspend (CoroutineScope) -> KResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return model.repository.vehicleCertificationUpdate(myCar)
    }
}
