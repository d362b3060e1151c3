/*
 * Suspend request step for marking a vehicle operational, which sends the AddCarRO given at
 * construction to repository.setOperationalVehicles and returns its KResponse<String> unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddCarRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

 internal  class SetOperationalVehiclesRequest(
    private val model: AddCarViewModel,
    private val myCar: AddCarRO
):suspend (CoroutineScope) -> KResponse<String>{
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return  model.repository.setOperationalVehicles(myCar)
    }
}
