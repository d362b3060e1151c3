/*
 * On a failed coupon query, parses the error with a second argument of false, wraps the returned
 * message in a failure Resource, and posts it to coupon observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class ChooseCouponError(private val self:ChargeSelectionViewModel):Function1<Throwable, Unit> {
  public override fun invoke(it: Throwable): Unit {
    val message: String = self.parseHttpException(it, false)
    return self.couponsLiveData.postValue(Resource.failure(message))
  }
}
