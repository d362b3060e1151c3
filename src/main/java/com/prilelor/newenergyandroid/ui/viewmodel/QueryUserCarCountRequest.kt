/*
 * Suspend request step for the user car count query, which sends the SetNonOperationalVehiclesRO
 * given at construction to repository.queryUserCarCount and returns its KResponse<UserCarCountRsp>
 * unchanged, with no status handling here.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.SetNonOperationalVehiclesRO
import com.prilelor.newenergyandroid.model.UserCarCountRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

 internal  class QueryUserCarCountRequest(
     private val model: AddCarViewModel,
     private val vehiclesRO: SetNonOperationalVehiclesRO
):suspend (CoroutineScope) -> KResponse<UserCarCountRsp>{
    override suspend fun invoke(scope: CoroutineScope): KResponse<UserCarCountRsp> {
        return  model.repository.queryUserCarCount(vehiclesRO)
    }
}
