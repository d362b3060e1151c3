/*
 * Suspend request step for the car identify query, which returns the KResponse<MyCar> from
 * repository.queryCarCarIdentifyInfo as is, with no status handling here.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

 internal  class QueryCarCarIdentifyInfoRequest(private val model: AddCarViewModel):suspend (CoroutineScope) -> KResponse<MyCar>{
    override suspend fun invoke(scope: CoroutineScope): KResponse<MyCar> {
        return  model.repository.queryCarCarIdentifyInfo()
    }
}
