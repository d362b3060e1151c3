/*
 * Suspend request step for marking vehicles non-operational, which sends the
 * SetNonOperationalVehiclesRO captured at construction to repository.setNonOperationalVehicles and
 * returns its KResponse<String> unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.SetNonOperationalVehiclesRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

 internal  class SetNonOperationalVehiclesRequest(
    private val model: AddCarViewModel,
    private val vehiclesRO: SetNonOperationalVehiclesRO
):suspend (CoroutineScope) -> KResponse<String>{
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return  model.repository.setNonOperationalVehicles(vehiclesRO)
    }
}
