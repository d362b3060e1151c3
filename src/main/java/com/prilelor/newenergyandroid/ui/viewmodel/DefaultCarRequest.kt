/*
 * Suspending request that fetches the default car from the repository, takes no parameters, and
 * returns the response as it is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class DefaultCarRequest(private val self:ChargeSelectionViewModel):suspend (CoroutineScope) -> KResponse<MyCar> {
  public override suspend fun invoke(it: CoroutineScope): KResponse<MyCar> {
    return self.repository.defaultCar()
  }
}
